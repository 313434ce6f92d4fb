/*
 * Converts OrderPlan values to and from the protobuf wire format for Wire. decode gathers six
 * fields into an OrderPlanBuilder, three of them enums and one repeated. It leaves the final
 * object to builder.build(), so this adapter checks no field as required. encode writes tags 1
 * through 6 in order, followed by the retained unknown fields. encodedSize sums the same pieces so
 * that Wire's length prefixes match the written bytes.
 */
package app.proto.codec;

import axon.proto.AcquireType;
import axon.proto.BillingCycleUnit;
import axon.proto.OrderPlan;
import axon.proto.PlanType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class OrderPlanAdapter extends ProtoAdapter {
    public OrderPlanAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        OrderPlanBuilder builder = new OrderPlanBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }
            // Each enum case catches EnumConstantNotFoundException and stores the raw number as a
            // varint unknown field, leaving the known field unchanged. Numbers this enum does not
            // list are therefore not lost.
            switch(tag) {
                case 1: {
                    try {
                        builder.planType = PlanType.ADAPTER.decode(reader);
                    }
                    catch(ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, ((long)e.value));
                    }
                    break;
                }
                case 2: {
                    builder.expireTime = ProtoAdapter.INT64.decode(reader);
                    break;
                }
                case 3: {
                    try {
                        // Each tag-3 occurrence appends one element, so entries accumulate in wire
                        // order. An unmapped number among them goes to the unknown fields instead
                        // and is re-emitted after all known fields, which changes its position
                        // relative to the other entries.
                        builder.addons.add((AcquireType)AcquireType.ADAPTER.decode(reader));
                    }
                    catch(ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, ((long)e.value));
                    }
                    break;
                }
                case 4: {
                    builder.autoRenew = ProtoAdapter.BOOL.decode(reader);
                    break;
                }
                case 5: {
                    try {
                        builder.billingCycleUnit = BillingCycleUnit.ADAPTER.decode(reader);
                    }
                    catch(ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, ((long)e.value));
                    }
                    break;
                }
                case 6: {
                    builder.billingCycleCount = ProtoAdapter.INT32.decode(reader);
                    break;
                }
                default: {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        OrderPlan plan = (OrderPlan)value;
        PlanType.ADAPTER.encodeWithTag(writer, 1, plan.plan_type);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, plan.expire_time);
        // asRepeated writes each element with its own tag-3 key rather than as one packed block.
        AcquireType.ADAPTER.asRepeated().encodeWithTag(writer, 3, plan.acquire_types);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, plan.auto_renew);
        BillingCycleUnit.ADAPTER.encodeWithTag(writer, 5, plan.billing_cycle_unit);
        ProtoAdapter.INT32.encodeWithTag(writer, 6, plan.billing_cycle_count);
        writer.writeBytes(plan.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        OrderPlan plan = (OrderPlan)value;
        // For example, expire_time 1000 at tag 2 costs 3 bytes: 1 key byte plus 2 varint bytes,
        // since 1000 needs ten bits.
        return PlanType.ADAPTER.encodedSizeWithTag(1, plan.plan_type) + ProtoAdapter.INT64.encodedSizeWithTag(2, plan.expire_time) + AcquireType.ADAPTER.asRepeated().encodedSizeWithTag(3, plan.acquire_types) + ProtoAdapter.BOOL.encodedSizeWithTag(4, plan.auto_renew) + BillingCycleUnit.ADAPTER.encodedSizeWithTag(5, plan.billing_cycle_unit) + ProtoAdapter.INT32.encodedSizeWithTag(6, plan.billing_cycle_count) + plan.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Clears only the unknown fields. All six known fields, including the acquire-type list,
          // are kept.
          OrderPlanBuilder builder = ((OrderPlan) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
