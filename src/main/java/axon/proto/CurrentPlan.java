/*
 * Immutable Wire protobuf message describing a plan: an enum plan type, an expiry time, a list of
 * AcquireType values, an auto-renew flag, and a billing cycle given as an enum unit plus an
 * integer count. The full constructor freezes acquire_types with Internal.immutableCopyOf and
 * stores everything else as given. newBuilder copies every field back out and hands the builder a
 * mutable copy of the list.
 */
package axon.proto;

import app.proto.codec.CurrentPlanAdapter;
import app.proto.codec.CurrentPlanBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class CurrentPlan extends Message<CurrentPlan, CurrentPlanBuilder> {
  public static final ProtoAdapter<CurrentPlan> ADAPTER = new CurrentPlanAdapter(FieldEncoding.LENGTH_DELIMITED, CurrentPlan.class);

  private static final long serialVersionUID = 0L;

  /**
   * Enum defaults are PlanType.VAR_PLAN_TYPE_UNKNOWN here and
   * BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_NONE below.
   */
  public static final PlanType DEFAULT_PLAN_TYPE = PlanType.VAR_PLAN_TYPE_UNKNOWN;

  public static final Long DEFAULT_EXPIRE_TIME = 0L;

  public static final Boolean DEFAULT_AUTO_RENEW = false;

  public static final BillingCycleUnit DEFAULT_BILLING_CYCLE_UNIT = BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_NONE;

  /**
   * The billing cycle is split into a unit and a count. The defaults pair
   * VAR_BILLING_CYCLE_UNIT_NONE with 0.
   */
  public static final Integer DEFAULT_BILLING_CYCLE_COUNT = 0;

  public final PlanType plan_type;

  public final Long expire_time;

  public final List<AcquireType> acquire_types;

  public final Boolean auto_renew;

  public final BillingCycleUnit billing_cycle_unit;

  public final Integer billing_cycle_count;

  public CurrentPlan(PlanType plan_type, Long expire_time, List<AcquireType> acquire_types,
      Boolean auto_renew, BillingCycleUnit billing_cycle_unit, Integer billing_cycle_count) {
    // Passes ByteString.EMPTY, so a plan built in code has no unknown fields.
    this(plan_type, expire_time, acquire_types, auto_renew, billing_cycle_unit, billing_cycle_count, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return CurrentPlan.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public CurrentPlan(PlanType plan_type, Long expire_time, List<AcquireType> acquire_types,
      Boolean auto_renew, BillingCycleUnit billing_cycle_unit, Integer billing_cycle_count,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.plan_type = plan_type;
    this.expire_time = expire_time;
    // A null acquire_types throws NullPointerException naming "acquire_types". An empty list is
    // accepted, and the stored copy is unmodifiable.
    this.acquire_types = Internal.immutableCopyOf("acquire_types", acquire_types);
    this.auto_renew = auto_renew;
    this.billing_cycle_unit = billing_cycle_unit;
    this.billing_cycle_count = billing_cycle_count;
  }

  @Override
  public CurrentPlanBuilder newBuilder() {
    CurrentPlanBuilder builder = new CurrentPlanBuilder();
    builder.planType = this.plan_type;
    builder.expireTime = this.expire_time;
    // Gives the builder a fresh mutable list, so its edits do not alter this message.
    builder.addOns = Internal.copyOf("acquire_types", this.acquire_types);
    builder.autoRenew = this.auto_renew;
    builder.billingCycleUnit = this.billing_cycle_unit;
    builder.billingCycleCount = this.billing_cycle_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
