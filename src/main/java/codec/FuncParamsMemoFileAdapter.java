package codec;

import app.proto.codec.FuncParamsMemoFileBuilder;

import axon.proto.FileTokenParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FileTokenParams}: file_token at tag 1, memo_file_token at tag 2, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class FuncParamsMemoFileAdapter extends ProtoAdapter<FileTokenParams> {
  public FuncParamsMemoFileAdapter(FieldEncoding fieldEncoding, Class<FileTokenParams> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FileTokenParams value) {
    int size = value.unknownFields().size();
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_token);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.memo_file_token);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FileTokenParams value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.memo_file_token);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FileTokenParams decode(ProtoReader reader) throws IOException {
    FuncParamsMemoFileBuilder builder = new FuncParamsMemoFileBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.fileToken = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.memoFileToken = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder.ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FileTokenParams redact(FileTokenParams value) {
    FuncParamsMemoFileBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
