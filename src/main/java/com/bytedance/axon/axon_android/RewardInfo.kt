/*
 * Describes one reward and converts it into axon.proto.RewardInfo, handing the enum and duration
 * fields to their own into() conversions.
 */
package com.bytedance.axon.axon_android

data class RewardInfo (
    var rewardType: RewardType,
    var amount: Int,
    var createdAt: Long,
    var planType: PlanType,
    var duration: RewardDuration,
) {
    fun into(): axon.proto.RewardInfo {
        return axon.proto.RewardInfo(
            this.rewardType.into(),
            this.amount,
            this.createdAt,
            this.planType.into(),
            this.duration.into(),
        )
    }
}
