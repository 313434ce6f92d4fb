/*
 * Collects the fields of a CurrentPlan and builds it once the five scalar fields are set; the
 * addOns list is never checked.
 */
package app.proto.codec;

import axon.proto.BillingCycleUnit;
import axon.proto.CurrentPlan;
import axon.proto.PlanType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class CurrentPlanBuilder extends Message.Builder<CurrentPlan, CurrentPlanBuilder> {
  public PlanType planType;
  
  public Long expireTime;
  
  /**
   * Starts as an empty mutable list, so addOns is non-null when build() runs unless a caller
   * replaces it.
   */
  public List addOns = Internal.newMutableList();
  
  public Boolean autoRenew;
  
  public BillingCycleUnit billingCycleUnit;
  
  public Integer billingCycleCount;
  
  @Override
  public final CurrentPlan build() {
    if (this.planType == null || this.expireTime == null || this.autoRenew == null || this.billingCycleUnit == null || this.billingCycleCount == null)
      throw Internal.missingRequiredFields(this.planType, "plan_type", this.expireTime, "expire_time", this.autoRenew, "auto_renew", this.billingCycleUnit, "billing_cycle_unit", this.billingCycleCount, "billing_cycle_count"); 
    // addOns is passed third, between expireTime and autoRenew, which differs from the field
    // declaration order; keep this order when changing the constructor call.
    return new CurrentPlan(this.planType, this.expireTime, this.addOns, this.autoRenew, this.billingCycleUnit, this.billingCycleCount, buildUnknownFields());
  }
}
