/*
 * Encodes and decodes OrderIdParams: a required order_id string under tag 1, optional _molten_ctx
 * bytes under tag 255, and unknown fields carried through unchanged. decode reads tags into an
 * OrderIdRequestBuilder, then enforces order_id before calling the constructor. redact rebuilds
 * the value through newBuilder with unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.OrderIdParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class OrderIdParamsAdapter extends ProtoAdapter<OrderIdParams> {
  public OrderIdParamsAdapter(FieldEncoding fieldEncoding, Class<OrderIdParams> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(OrderIdParams value) {
    // A 4-character ASCII order_id costs key 10, a length byte of 4 and the 4 bytes: 6 in all.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, OrderIdParams value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public OrderIdParams decode(ProtoReader reader) throws IOException {
    OrderIdRequestBuilder builder = new OrderIdRequestBuilder();
    long token = reader.beginMessage();
    // A repeated tag 1 overwrites the earlier order_id; the last one read wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.orderId = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // Unknown tags are read with their own wire type and stored so encode can write them
          // back.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Only a missing tag 1 fails here; the exception names order_id.
    if(builder.orderId == null) throw Internal.missingRequiredFields(builder.orderId, "order_id");
    return new OrderIdParams(
            builder.orderId, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public OrderIdParams redact(OrderIdParams value) {
    OrderIdRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
