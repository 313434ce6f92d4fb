/*
 * Holds a plan order's status, plan type, expiry time and optional credit pack, and converts it
 * into the proto response.
 */
package com.bytedance.axon.axon_android

data class GetPlanOrderStatusResponse(
    var status: Int,
    var planType: PlanType,
    var expireTime: Long,
    var creditPack: CreditPack?,
) {
    /**
     * Plan type is always converted, while a null credit pack is passed on as null.
     */
    fun into(): axon.proto.GetPlanOrderStatusResponse {
        return axon.proto.GetPlanOrderStatusResponse(
            status,
            planType.into(),
            expireTime,
            creditPack?.into()
        )
    }
}
