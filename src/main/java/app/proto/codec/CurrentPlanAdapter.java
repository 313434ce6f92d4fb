/*
 * Reads and writes CurrentPlan messages in protobuf wire format. Tags 1 to 6 carry the plan type,
 * expiry time, a repeated list of acquire types, the auto-renew flag, the billing cycle unit and
 * the billing cycle count. decode fills a CurrentPlanBuilder until the reader signals the message
 * end, and it saves unknown tags and unmatched enum values as unknown fields. encode and
 * encodedSize walk the same six tags in the same order and then add the unknown bytes. redact
 * keeps every known field and drops only the unknown ones.
 */
package app.proto.codec;

import axon.proto.AcquireType;
import axon.proto.BillingCycleUnit;
import axon.proto.CurrentPlan;
import axon.proto.PlanType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CurrentPlanAdapter extends ProtoAdapter<CurrentPlan> {
    public CurrentPlanAdapter(FieldEncoding fieldEncoding, Class<CurrentPlan> type) {
        super(fieldEncoding, type);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public CurrentPlan decode(ProtoReader reader) throws IOException {
        CurrentPlanBuilder builder = new CurrentPlanBuilder();
        long token = reader.beginMessage();
        while (true) {
            // The loop ends only when nextTag returns -1. Single-valued tags seen twice keep the
            // last value.
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                // Unrecognised enum values are kept as unknown varint fields.
                switch (nextTag) {
                    case 1:
                        try {
                            builder.planType = PlanType.ADAPTER.decode(reader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        }
                        break;
                    case 2:
                        builder.expireTime = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 3:
                        try {
                            // Each tag 3 entry appends one element, so three tag 3 entries give a
                            // list of three in arrival order.
                            builder.addOns.add(AcquireType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // A value with no constant is left out of the list. For example,
                            // entries A, unmatched, B give a list of A and B, and the unmatched
                            // value is written back after all known fields on encode.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        }
                        break;
                    case 4:
                        builder.autoRenew = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 5:
                        try {
                            builder.billingCycleUnit = BillingCycleUnit.ADAPTER.decode(reader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        }
                        break;
                    case 6:
                        builder.billingCycleCount = ProtoAdapter.INT32.decode(reader);
                        break;
                    default:
                        // The raw adapter for the peeked wire type consumes the field whatever it
                        // holds, so unknown data does not stop decoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(nextTag, fieldEncoding, value);
                        break;
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, CurrentPlan value) throws IOException {
        PlanType.ADAPTER.encodeWithTag(writer, 1, value.plan_type);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expire_time);
        // asRepeated writes each list element as its own tag 3 entry, which matches decode
        // appending one element per entry.
        AcquireType.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.acquire_types);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.auto_renew);
        BillingCycleUnit.ADAPTER.encodeWithTag(writer, 5, value.billing_cycle_unit);
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.billing_cycle_count);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(CurrentPlan value) {
        // Repeats encode's six fields with the same tags and adapters. A field added to one method
        // has to be added to the other.
        return PlanType.ADAPTER.encodedSizeWithTag(1, value.plan_type) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.expire_time) + AcquireType.ADAPTER.asRepeated().encodedSizeWithTag(3, value.acquire_types) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.auto_renew) + BillingCycleUnit.ADAPTER.encodedSizeWithTag(5, value.billing_cycle_unit) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.billing_cycle_count) + value.unknownFields().size();
    }

    @Override
    public CurrentPlan redact(CurrentPlan value) {
          CurrentPlanBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
