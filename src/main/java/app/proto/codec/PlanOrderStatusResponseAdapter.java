/*
 * Maps an order-status response between objects and protobuf bytes: an int32 status (tag 1), a
 * plan-type enum (tag 2), an int64 expiry value (tag 3) and an optional nested credit pack (tag
 * 4). The enum and the credit pack go through their own types' adapters. decode tolerates enum
 * numbers that have no constant by keeping them as unknown fields. encode then writes those fields
 * out again, and encodedSize counts them among the unknown-field bytes.
 */
package app.proto.codec;

import axon.proto.CreditPack;
import axon.proto.GetPlanOrderStatusResponse;
import axon.proto.PlanType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PlanOrderStatusResponseAdapter extends ProtoAdapter<GetPlanOrderStatusResponse> {
  public PlanOrderStatusResponseAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(GetPlanOrderStatusResponse value) {
    int size = ProtoAdapter.INT32.encodedSizeWithTag(1, value.status) + PlanType.ADAPTER.encodedSizeWithTag(2, value.plan_type) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.expire_time);
    CreditPack creditPack = value.credit_pack;
    // The credit pack is counted, with its length prefix, only when present, matching the null
    // check in encode.
    return size + (creditPack != null ? CreditPack.ADAPTER.encodedSizeWithTag(4, creditPack) : 0) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter protoWriter, GetPlanOrderStatusResponse value) throws IOException {
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, value.status);
    PlanType.ADAPTER.encodeWithTag(protoWriter, 2, value.plan_type);
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, value.expire_time);
    if (value.credit_pack != null) {
      CreditPack.ADAPTER.encodeWithTag(protoWriter, 4, value.credit_pack);
    }
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public GetPlanOrderStatusResponse decode(ProtoReader protoReader) throws IOException {
    GetPlanOrderStatusResponseBuilder builder = new GetPlanOrderStatusResponseBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        return builder.build();
      }
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            if (tag != 4) {
              FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
              // Tags beyond 1 to 4 are read by wire type and kept.
              builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              // A later tag 4 replaces the earlier credit pack rather than merging with it.
              builder.creditPack = CreditPack.ADAPTER.decode(protoReader);
            }
          } else {
            builder.expireTime = ProtoAdapter.INT64.decode(protoReader);
          }
        } else {
          // An enum number with no matching constant throws instead of returning; catching it
          // leaves planType as it was and records the raw number under tag 2 as a varint. Example:
          // 99 with no constant is kept as unknown field 2 = 99 and is written back among the
          // unknown bytes on re-encoding.
          try {
            builder.planType = PlanType.ADAPTER.decode(protoReader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // Unknown enum values are kept as raw varints.
            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
          }
        }
      } else {
        builder.status = ProtoAdapter.INT32.decode(protoReader);
      }
    }
  }

  @Override
  public GetPlanOrderStatusResponse redact(GetPlanOrderStatusResponse value) {
    GetPlanOrderStatusResponseBuilder builder = value.newBuilder();
    // The credit pack is not redacted here; only top-level unknown fields are cleared, including
    // any kept unknown enum numbers.
    builder.clearUnknownFields();
    return builder.build();
  }
}
