package com.bytedance.axon.axon_android

data class RewardInfo (
    var rewardType: RewardType,
    var amount: Int,
    var createdAt: Long,
    var planType: PlanType,
    var duration: RewardDuration,
) {
    /**
     * The nested enums and duration convert through their own into(), so each new enum case needs
     * a proto mapping there.
     */
    fun into(): axon.proto.RewardInfo {
        return axon.proto.RewardInfo(
            rewardType = this.rewardType.into(),
            amount = this.amount,
            createdAt = this.createdAt,
            planType = this.planType.into(),
            duration = this.duration.into(),
        )
    }
}
