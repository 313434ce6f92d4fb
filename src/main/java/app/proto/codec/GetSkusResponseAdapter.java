/*
 * Reads and writes GetSkusResponse, a list of SkuPlan messages at tag 1. During decode, each tag 1
 * occurrence on the wire becomes one list entry. encode writes the list back through a repeated
 * SkuPlan adapter, one tagged element per entry, and encodedSize measures the same list.
 */
package app.proto.codec;

import axon.proto.GetSkusResponse;
import axon.proto.SkuPlan;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetSkusResponseAdapter extends ProtoAdapter {
  public GetSkusResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final GetSkusResponse decode(ProtoReader reader) throws IOException {
    GetSkusResponseBuilder builder = new GetSkusResponseBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Appends rather than assigns, so three tag 1 fields yield three plans in arrival order.
        case 1: builder.skus.add(SkuPlan.ADAPTER.decode(reader)); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // Built directly from the accumulated list and the retained unknown fields.
    return new GetSkusResponse(builder.skus, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object o) throws IOException {
    GetSkusResponse value = (GetSkusResponse) o;
    // asRepeated writes each element with its own tag 1 key, not as one packed block, since
    // message fields cannot be packed.
    SkuPlan.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.plans);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object o) {
    GetSkusResponse value = (GetSkusResponse) o;
    // With two plans of 4 and 6 encoded bytes this is (1+1+4)+(1+1+6)=14, plus any unknown bytes.
    return SkuPlan.ADAPTER.asRepeated().encodedSizeWithTag(1, value.plans)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    GetSkusResponseBuilder builder = ((GetSkusResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
