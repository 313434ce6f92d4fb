/*
 * A mutable data class of plan billing settings, turned into its protobuf message by into.
 */
package com.bytedance.axon.axon_android

data class OrderPlan (
    var planType: PlanType,
    var expireTime: Long,
    var acquireTypes: List<AcquireType>,
    var autoRenew: Boolean,
    var billingCycleUnit: BillingCycleUnit,
    var billingCycleCount: Int,
) {
    fun into(): axon.proto.OrderPlan {
        // Enum fields and every acquire type convert through their own into(); scalars pass
        // unchanged.
        return axon.proto.OrderPlan(planType.into(),expireTime,acquireTypes.map{it.into()},autoRenew,billingCycleUnit.into(),billingCycleCount,)
    }
}
