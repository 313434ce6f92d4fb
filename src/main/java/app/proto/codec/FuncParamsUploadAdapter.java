/*
 * Converts FuncParamsX236059352d5e53eb messages to and from wire bytes: a required upload_id
 * string at tag 1 and optional _molten_ctx bytes at tag 255. encodedSize and encode visit the same
 * fields with the same null check and put unknown fields last. decode reads every tag into a
 * FuncParamsX236059352d5e53ebBuilder and then rejects the message if upload_id never arrived;
 * otherwise it builds through the constructor. redact clears unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX236059352d5e53eb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** ProtoAdapter for {@link FuncParamsX236059352d5e53eb}. */
public final class FuncParamsUploadAdapter extends ProtoAdapter<FuncParamsX236059352d5e53eb> {
  public FuncParamsUploadAdapter(FieldEncoding fieldEncoding,
      Class<FuncParamsX236059352d5e53eb> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX236059352d5e53eb value) {
    int size = 0;
    // An upload_id of "u1" costs 1 key byte, 1 length byte and 2 data bytes, 4 in all.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.upload_id);
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX236059352d5e53eb value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.upload_id);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX236059352d5e53eb decode(ProtoReader reader) throws IOException {
    FuncParamsX236059352d5e53ebBuilder builder = new FuncParamsX236059352d5e53ebBuilder();
    long token = reader.beginMessage();
    // Tags may come in any order; a repeated tag 1 overwrites, so the last upload_id wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.uploadId = ProtoAdapter.STRING.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          // Unrecognised tags are read raw by their peeked encoding and kept for re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // The message is closed before the required-field check, so the reader has consumed all of its
    // bytes even when decoding fails.
    reader.endMessage(token);
    String uploadId = builder.uploadId;
    // A message with no tag 1, for example one holding only tag 255, ends here with the exception
    // built by missingRequiredFields naming upload_id.
    if (uploadId == null) {
      throw Internal.missingRequiredFields(uploadId, "upload_id");
    }
    return new FuncParamsX236059352d5e53eb(builder.uploadId, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsX236059352d5e53eb redact(FuncParamsX236059352d5e53eb value) {
    // upload_id and _molten_ctx are kept as they are; only unknown fields are removed.
    FuncParamsX236059352d5e53ebBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
