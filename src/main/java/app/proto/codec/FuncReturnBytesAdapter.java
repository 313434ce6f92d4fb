/*
 * Decodes and encodes LongTimeFuncReturn through Wire. decode accumulates fields in a
 * LongTimeFuncReturnBuilder, checks that ret arrived, and then constructs the message from ret,
 * the tag 255 bytes and the unknown fields. encodedSize and encode must stay in step because they
 * cover the same tags in the same order.
 */
package app.proto.codec;

import axon.proto.LongTimeFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for LongTimeFuncReturn: a required int64 ret on tag 1 and optional bytes
 * on tag 255. Anything else is kept as unknown fields.
 */
public final class FuncReturnBytesAdapter extends ProtoAdapter<LongTimeFuncReturn> {
  public FuncReturnBytesAdapter(FieldEncoding fieldEncoding, Class<LongTimeFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final LongTimeFuncReturn decode(ProtoReader reader) throws IOException {
    final LongTimeFuncReturnBuilder builder = new LongTimeFuncReturnBuilder();
    long token = reader.beginMessage();
    // Reads until nextTag reports -1 at the end of this message; a repeated tag 1 leaves the last
    // value in place.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.ret = ProtoAdapter.INT64.decode(reader); break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value); break;
        }
      }
    }
    reader.endMessage(token);
    // After this check, every message this method returns has a non-null ret, while moltenCtx may
    // still be null.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new LongTimeFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final int encodedSize(LongTimeFuncReturn value) {
    // For example, ret 5 costs 2 bytes: one key byte and one varint byte. A negative ret such as
    // -1 costs 11 bytes, because negative int64 values always take ten varint bytes.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, LongTimeFuncReturn value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    // Tag 255 is written only when present, matching the conditional term in encodedSize.
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LongTimeFuncReturn redact(LongTimeFuncReturn value) {
    // Drops only unknown fields; ret and the tag 255 bytes are kept.
    LongTimeFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
