/*
 * Serializes and parses FileTokenParams with Wire: two string tokens at tags 1 and 2, and optional
 * context bytes at tag 255. encodedSize and encode visit the fields in the same order and apply
 * the same null check to the context, so the size equals the bytes written. decode fills a
 * FuncParamsMemoFileBuilder, keeps unknown tags and builds the result after endMessage; redact
 * removes only the unknown fields.
 */
package app.proto.codec;

import axon.proto.FileTokenParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FileTokenParams: file token at tag 1, memo file token at tag 2, and optional
 * context bytes at tag 255.
 */
public final class FileTokenParamsAdapter4 extends ProtoAdapter<FileTokenParams> {
  public FileTokenParamsAdapter4(FieldEncoding fieldEncoding, Class<FileTokenParams> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(FileTokenParams value) {
    FileTokenParams params = value;
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.file_token);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, params.memo_file_token);
    ByteString moltenCtx = params._molten_ctx;
    // A 10-byte context at tag 255 adds 2 key bytes, 1 length byte and 10 data bytes, 13 in all;
    // with no context, nothing is added.
    size += moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0;
    return size + params.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FileTokenParams value) throws IOException {
    FileTokenParams params = value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, params.file_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, params.memo_file_token);
    ByteString moltenCtx = params._molten_ctx;
    if (moltenCtx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    // Unknown fields follow the known ones, so tags kept by decode are written back.
    writer.writeBytes(params.unknownFields());
  }

  @Override
  public FileTokenParams decode(ProtoReader reader) throws IOException {
    FuncParamsMemoFileBuilder builder = new FuncParamsMemoFileBuilder();
    // The token from beginMessage has to reach endMessage after the loop to close this message in
    // the reader.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each tag is a plain assignment, so if a tag appears twice the later value replaces the
        // earlier one.
        case 1:
          builder.fileToken = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.memoFileToken = ProtoAdapter.STRING.decode(reader);
          break;
        case 255:
          builder.ctx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Tags other than 1, 2 and 255 are read raw and stored rather than skipped, so they are
          // preserved.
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
    // Both tokens and the context are kept; only unknown fields go.
    builder.clearUnknownFields();
    return builder.build();
  }
}
