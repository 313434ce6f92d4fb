/*
 * Holds a plans response and converts it into axon.proto.GetPlansResponse. Nested objects go
 * through their own into(), and the primitive and string fields pass through unchanged.
 */
package com.bytedance.axon.axon_android

data class GetPlansResponse(
    var currentPlan: CurrentPlan,
    var orderPlan: OrderPlan?,
    var credit: Credit,
    var isSubscribed: Boolean,
    var subscribePlatform: String?,
    var checkinStreakDay: Int,
    var checkinClaimedToday: Boolean,
    var needCheckinClaim: Boolean,
    var checkinRewardToday: Int,
    var currentCreditSource: CurrentCreditSource?
) {
    fun into(): axon.proto.GetPlansResponse {
        // Arguments are positional, so their order must match the proto constructor; a null
        // orderPlan or currentCreditSource stays null because of the safe call.
        return axon.proto.GetPlansResponse(
            currentPlan.into(),
            orderPlan?.into(),
            credit.into(),
            isSubscribed,
            subscribePlatform,
            checkinStreakDay,
            checkinClaimedToday,
            needCheckinClaim,
            checkinRewardToday,
            currentCreditSource?.into()
        )
    }
}
