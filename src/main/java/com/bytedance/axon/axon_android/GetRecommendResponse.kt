package com.bytedance.axon.axon_android

data class GetRecommendResponse(
    var activity: List<ActivityItem>,
    var quickAction: List<QuickActionItem>,
    var memos: List<MemoItem>,
    var onboarding: List<OnboardingItem>,
    var pulse: List<PulseItem>
) {
    /**
     * Each list is converted element by element with map, keeping the order. An empty list yields
     * an empty list.
     */
    fun into(): axon.proto.GetRecommendResponse {
        return axon.proto.GetRecommendResponse(
            activity = activity.map { it.into() },
            quickAction = quickAction.map { it.into() },
            memos = memos.map { it.into() },
            onboarding = onboarding.map { it.into() },
            pulse = pulse.map { it.into() }
        )
    }
}
