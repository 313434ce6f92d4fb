/*
 * Holds five recommendation lists and converts them into axon.proto.GetRecommendResponse by
 * mapping each element through its own into().
 */
package com.bytedance.axon.axon_android

data class GetRecommendResponse(
    var activity: List<ActivityItem>,
    var quickAction: List<QuickActionItem>,
    var memos: List<MemoItem>,
    var onboarding: List<OnboardingItem>,
    var pulse: List<PulseItem>
) {
    fun into(): axon.proto.GetRecommendResponse {
        // Arguments are positional and must follow the proto constructor's order; an empty list
        // converts to an empty list.
        return axon.proto.GetRecommendResponse(
            activity.map { it.into() },
            quickAction.map { it.into() },
            memos.map { it.into() },
            onboarding.map { it.into() },
            pulse.map { it.into() }
        )
    }
}
