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
    /**
     * Builds the axon.proto counterpart field by field. orderPlan and currentCreditSource use safe
     * calls, so a null stays null rather than being converted, and subscribePlatform passes
     * through unchanged.
     */
    fun into(): axon.proto.GetPlansResponse {
        return axon.proto.GetPlansResponse(
            currentPlan = currentPlan.into(),
            orderPlan = orderPlan?.into(),
            credit = credit.into(),
            isSubscribed = isSubscribed,
            subscribePlatform = subscribePlatform,
            checkinStreakDay = checkinStreakDay,
            checkinClaimedToday = checkinClaimedToday,
            needCheckinClaim = needCheckinClaim,
            checkinRewardToday = checkinRewardToday,
            currentCreditSource = currentCreditSource?.into()
        )
    }
}
