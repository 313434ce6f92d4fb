/*
 * Immutable protobuf message describing an order plan: plan type, expiry time, a list of
 * AcquireType values, an auto-renew flag, and a billing cycle given as a unit and a count. The
 * constructor freezes the list. newBuilder hands the builder a fresh mutable copy in its field
 * named addons, together with the other fields and the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.OrderPlanBuilder;
import app.proto.codec.OrderPlanAdapter;

import java.util.List;

import okio.ByteString;

public final class OrderPlan extends Message<OrderPlan, OrderPlanBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<OrderPlan> ADAPTER = new OrderPlanAdapter(FieldEncoding.LENGTH_DELIMITED, OrderPlan.class);

  /**
   * Enum defaults name the UNKNOWN plan type and the NONE cycle unit. The constructor does not
   * fill null fields with them.
   */
  public static final PlanType DEFAULT_PLAN_TYPE = PlanType.VAR_PLAN_TYPE_UNKNOWN;

  public static final Long DEFAULT_EXPIRE_TIME = 0L;

  public static final Boolean DEFAULT_AUTO_RENEW = false;

  public static final BillingCycleUnit DEFAULT_BILLING_CYCLE_UNIT = BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_NONE;

  public static final Integer DEFAULT_BILLING_CYCLE_COUNT = 0;

  public final PlanType plan_type;

  public final Long expire_time;

  public final List<AcquireType> acquire_types;

  public final Boolean auto_renew;

  public final BillingCycleUnit billing_cycle_unit;

  public final Integer billing_cycle_count;

  public OrderPlan(PlanType plan_type, Long expire_time, List<AcquireType> acquire_types,
      Boolean auto_renew, BillingCycleUnit billing_cycle_unit, Integer billing_cycle_count) {
    this(plan_type, expire_time, acquire_types, auto_renew, billing_cycle_unit, billing_cycle_count, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return OrderPlan.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public OrderPlan(PlanType plan_type, Long expire_time, List<AcquireType> acquire_types,
      Boolean auto_renew, BillingCycleUnit billing_cycle_unit, Integer billing_cycle_count,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.plan_type = plan_type;
    this.expire_time = expire_time;
    // Stores an immutable copy, so later changes to the caller's list do not reach this message.
    this.acquire_types = Internal.immutableCopyOf("acquire_types", acquire_types);
    this.auto_renew = auto_renew;
    this.billing_cycle_unit = billing_cycle_unit;
    this.billing_cycle_count = billing_cycle_count;
  }

  @Override
  public OrderPlanBuilder newBuilder() {
    OrderPlanBuilder builder = new OrderPlanBuilder();
    builder.planType = plan_type;
    builder.expireTime = expire_time;
    // The builder gets its own mutable copy, so adding to addons leaves this message's
    // acquire_types unchanged.
    builder.addons = Internal.copyOf("acquire_types", acquire_types);
    builder.autoRenew = auto_renew;
    builder.billingCycleUnit = billing_cycle_unit;
    builder.billingCycleCount = billing_cycle_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
