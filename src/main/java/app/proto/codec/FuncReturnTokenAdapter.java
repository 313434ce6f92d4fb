/*
 * Converts LongOffsetFuncReturn between objects and protobuf bytes using Wire. decode collects tag
 * 1 and tag 255 in a LongOffsetFuncReturnBuilder, keeps unfamiliar tags as unknown fields, and
 * refuses input lacking ret. encodedSize and encode then mirror each other over tag 1, the
 * optional tag 255 and the raw unknown bytes.
 */
package app.proto.codec;

import axon.proto.LongOffsetFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for LongOffsetFuncReturn. Tag 1 int64 ret is required, tag 255 bytes are
 * optional, and other tags are kept as unknown fields.
 */
public final class FuncReturnTokenAdapter extends ProtoAdapter<LongOffsetFuncReturn> {
  public FuncReturnTokenAdapter(FieldEncoding fieldEncoding,
      Class<LongOffsetFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final LongOffsetFuncReturn decode(ProtoReader reader) throws IOException {
    final LongOffsetFuncReturnBuilder builder = new LongOffsetFuncReturnBuilder();
    long token = reader.beginMessage();
    // Reads fields until nextTag gives -1. The token from beginMessage must reach endMessage after
    // the loop, or the reader is left inside this message.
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
          // Unknown values are stored with their wire encoding so that encode can write them back
          // unchanged.
          builder.addUnknownField(tag, fieldEncoding, value); break;
        }
      }
    }
    reader.endMessage(token);
    // A missing tag 1 throws here; tag 255 is optional and may leave moltenCtx null.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new LongOffsetFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final int encodedSize(LongOffsetFuncReturn value) {
    // For example, ret 128 needs two varint bytes, so tag 1 costs 3 bytes; 2 bytes on tag 255
    // would add 2 + 1 + 2 = 5 more.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, LongOffsetFuncReturn value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    // Skipping a null _molten_ctx keeps the written bytes equal to the size counted above.
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LongOffsetFuncReturn redact(LongOffsetFuncReturn value) {
    // Returns a copy with unknown fields removed and ret and moltenCtx unchanged.
    LongOffsetFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
