/*
 * Converts SkuPlan to and from protobuf wire bytes. Tags 1 to 3 are scalars, tags 4 and 6 are
 * repeated nested messages appended to builder lists, and tag 5 is one nested credits message. Any
 * other tag is retained as an unknown field. decode ends with SkuPlanBuilder.build(). encode
 * writes the fields in tag order, and encodedSize must sum exactly the same pieces.
 */
package app.proto.codec;

import axon.proto.SkuBenefit;
import axon.proto.SkuCredits;
import axon.proto.SkuOption;
import axon.proto.SkuPlan;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkuPlanAdapter extends ProtoAdapter {
  public SkuPlanAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    SkuPlanBuilder builder = new SkuPlanBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      }
      // A repeated occurrence of tags 1, 2, 3 or 5 overwrites the earlier value. Tags 4 and 6
      // accumulate instead.
      switch (nextTag) {
        case 1:
          builder.planType = ProtoAdapter.INT32.decode(protoReader);
          break;
        case 2:
          builder.name = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 3:
          builder.group = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 4:
          // Each tag-4 occurrence appends one element, so the wire order of the options is
          // preserved in the list.
          builder.tags.add((SkuOption) SkuOption.ADAPTER.decode(protoReader));
          break;
        case 5:
          // A second tag-5 message replaces the first rather than merging into it.
          builder.credits = SkuCredits.ADAPTER.decode(protoReader);
          break;
        case 6:
          builder.features.add((SkuBenefit) SkuBenefit.ADAPTER.decode(protoReader));
          break;
        default:
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          // Unknown tags are decoded raw with the peeked wire type and kept so that encode can
          // append them.
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          break;
      }
    }
    protoReader.endMessage(beginMessage);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    SkuPlan skuPlan = (SkuPlan) obj;
    // INT32 sign-extends negatives, so a plan_type of -1 costs 10 value bytes, while 3 costs 1.
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, skuPlan.plan_type);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, skuPlan.name);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, skuPlan.group);
    // asRepeated writes each element with its own tag-4 key and length prefix.
    SkuOption.ADAPTER.asRepeated().encodeWithTag(protoWriter, 4, skuPlan.options);
    SkuCredits.ADAPTER.encodeWithTag(protoWriter, 5, skuPlan.credits);
    SkuBenefit.ADAPTER.asRepeated().encodeWithTag(protoWriter, 6, skuPlan.benefits);
    protoWriter.writeBytes(skuPlan.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    SkuPlan skuPlan = (SkuPlan) obj;
    // The order is reversed from encode, but the sum is the same. An empty list contributes 0
    // bytes.
    return SkuBenefit.ADAPTER.asRepeated().encodedSizeWithTag(6, skuPlan.benefits) + SkuCredits.ADAPTER.encodedSizeWithTag(5, skuPlan.credits) + SkuOption.ADAPTER.asRepeated().encodedSizeWithTag(4, skuPlan.options) + ProtoAdapter.STRING.encodedSizeWithTag(3, skuPlan.group) + ProtoAdapter.STRING.encodedSizeWithTag(2, skuPlan.name) + ProtoAdapter.INT32.encodedSizeWithTag(1, skuPlan.plan_type) + 0 + skuPlan.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Only top-level unknown fields are cleared, and nested options, credits and benefits are kept
    // as they are.
    SkuPlanBuilder builder = ((SkuPlan) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
