/*
 * Reads and writes FileTokenMessage in protobuf form via Wire: a required file_token string at tag
 * 1 plus optional context bytes at tag 255, with any other tags carried along as unknown fields.
 * decode collects values in a FileTokenMessageBuilder, verifies the token arrived, and constructs
 * the message directly.
 */
package app.proto.codec;

import axon.proto.FileTokenMessage;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * ProtoAdapter - How to encode and decode.
 */
public final class FuncParamsFileTokenAdapter extends ProtoAdapter<FileTokenMessage> {
  public FuncParamsFileTokenAdapter(FieldEncoding fieldEncoding, Class<FileTokenMessage> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FileTokenMessage value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_token)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FileTokenMessage value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_token);
    // The context is written only when present, so a message without it emits just the token field
    // and any unknown bytes.
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FileTokenMessage decode(ProtoReader reader) throws IOException {
    FileTokenMessageBuilder builder = new FileTokenMessageBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.fileToken = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // An empty string still passes; only a message with no tag 1 at all triggers the exception,
    // which names file_token.
    if (builder.fileToken == null) {
      throw Internal.missingRequiredFields(builder.fileToken, "file_token");
    }
    return new FileTokenMessage(builder.fileToken, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FileTokenMessage redact(FileTokenMessage value) {
    // Unknown fields are cleared; the token and context survive redaction.
    FileTokenMessageBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
