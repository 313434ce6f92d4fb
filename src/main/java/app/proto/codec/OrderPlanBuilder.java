/*
 * Assembles an OrderPlan from a plan type, an expiry, an add-on list, a renewal flag and a billing
 * cycle, enforcing the required fields in build().
 */
package app.proto.codec;

import axon.proto.BillingCycleUnit;
import axon.proto.OrderPlan;
import axon.proto.PlanType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class OrderPlanBuilder extends Message.Builder<OrderPlan, OrderPlanBuilder> {
  public PlanType planType;

  public Long expireTime;

  /**
   * Begins as an empty mutable list and is not validated, so a plan without add-ons builds fine.
   */
  public List addons = Internal.newMutableList();

  public Boolean autoRenew;

  public BillingCycleUnit billingCycleUnit;

  public Integer billingCycleCount;

  @Override
  public OrderPlan build() {
    // Five fields are required. autoRenew must be set even when it is false, and billingCycleCount
    // is only null-checked, so a count of 0 passes.
    if (planType == null
        || expireTime == null
        || autoRenew == null
        || billingCycleUnit == null
        || billingCycleCount == null) {
      throw Internal.missingRequiredFields(planType, "plan_type",
          expireTime, "expire_time",
          autoRenew, "auto_renew",
          billingCycleUnit, "billing_cycle_unit",
          billingCycleCount, "billing_cycle_count");
    }
    return new OrderPlan(planType, expireTime, addons, autoRenew, billingCycleUnit, billingCycleCount, buildUnknownFields());
  }
}
