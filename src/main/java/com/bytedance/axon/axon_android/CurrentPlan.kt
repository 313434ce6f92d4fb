/*
 * Holds the user's current plan and converts it to the generated axon.proto.CurrentPlan, with one
 * raw value per field.
 */
package com.bytedance.axon.axon_android

data class CurrentPlan(
  var planType: PlanType,
  var expireTime: Long,
  var acquireTypes: List<AcquireType>,
  var autoRenew: Boolean,
  var billingCycleUnit: BillingCycleUnit,
  var billingCycleCount: Int,
) {
  /**
   * Enum fields and each list element go through their own into(), while the Long, Boolean and Int
   * values pass unchanged. Arguments are positional, so their order must match the proto
   * constructor.
   */
  fun into(): axon.proto.CurrentPlan {
    val rawPlanType = planType.into()
    val rawExpireTime = expireTime
    val rawAcquireTypes = acquireTypes.map { it.into() }
    val rawAutoRenew = autoRenew
    val rawBillingCycleUnit = billingCycleUnit.into()
    val rawBillingCycleCount = billingCycleCount
    return axon.proto.CurrentPlan(
      rawPlanType,
      rawExpireTime,
      rawAcquireTypes,
      rawAutoRenew,
      rawBillingCycleUnit,
      rawBillingCycleCount
    )
  }
}
