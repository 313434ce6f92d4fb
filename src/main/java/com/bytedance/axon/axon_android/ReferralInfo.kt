/*
 * Mutable referral record whose into() builds the proto ReferralInfo, passing the fields in order
 * and converting reward through ReferralRewardType.into().
 */
package com.bytedance.axon.axon_android

import axon.proto.ReferralInfo as _ReferralInfo

data class ReferralInfo(
    var name: String,
    var email: String,
    var userId: String,
    var registeredAt: Long,
    var reward: ReferralRewardType,
) {
    fun into(): _ReferralInfo =
        _ReferralInfo(
            this.name,
            this.email,
            this.userId,
            this.registeredAt,
            this.reward.into(),
        )
}
