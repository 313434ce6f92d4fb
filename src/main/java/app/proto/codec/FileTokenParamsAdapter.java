/*
 * Converts FuncParamsX6e522c803548828b to and from protobuf bytes. It handles a token string, a
 * reload flag, a nested MoltenFfiInstanceMsg on tag 3 and optional bytes on tag 255. decode fills
 * a FileTokenRequestBuilder and keeps unrecognized tags as unknown fields. encode writes them back
 * after the known fields. encodedSize mirrors encode term by term, including the null check on
 * field 255.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6e522c803548828b;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for FuncParamsX6e522c803548828b: token string, reload flag, nested callback and optional field
 * 255.
 */
public final class FileTokenParamsAdapter extends ProtoAdapter<FuncParamsX6e522c803548828b> {
  public FileTokenParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX6e522c803548828b> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncParamsX6e522c803548828b decode(ProtoReader reader) throws IOException {
    FileTokenRequestBuilder builder = new FileTokenRequestBuilder();
    long token = reader.beginMessage();
    // Reading stops when nextTag returns -1 at the end of this message. A tag seen twice keeps its
    // last value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.fileToken = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.reload = ProtoAdapter.BOOL.decode(reader); break;
        // The nested adapter reads its own length-delimited message here. Its fields do not mix
        // with this builder's unknown fields.
        case 3: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX6e522c803548828b value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_token);
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.reload);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
    // Field 255 is written only when present. The same condition in encodedSize keeps the declared
    // size equal to the bytes written.
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncParamsX6e522c803548828b value) {
    // Example: token "abc" with reload true gives 1 + 1 + 3 = 5 bytes for tag 1 and 1 + 1 = 2
    // bytes for tag 2, before the callback and field 255 are added.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_token)
      + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.reload)
      + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback)
      + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
      + value.unknownFields().size();
  }

  @Override
  public FuncParamsX6e522c803548828b redact(FuncParamsX6e522c803548828b value) {
    // Only unknown fields are cleared. The nested callback is passed to build as it is on the
    // builder from newBuilder.
    FileTokenRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
