/*
 * Two-value reward enum with conversions to the proto enum and to the Int codes 0 and 1.
 */
package com.bytedance.axon.axon_android

import axon.proto.ReferralRewardType as _ReferralRewardType

enum class ReferralRewardType {
    NoReward,
    HasReward,
    ;

    fun into(): _ReferralRewardType =
        when (this) {
            NoReward -> _ReferralRewardType.VAR_REFERRAL_REWARD_TYPE_NO_REWARD
            HasReward -> _ReferralRewardType.VAR_REFERRAL_REWARD_TYPE_HAS_REWARD
        }

    fun intoInt(): Int =
        when (this) {
            NoReward -> 0
            HasReward -> 1
        }

    companion object {
        /**
         * Inverse of intoInt: 0 gives NoReward, 1 gives HasReward, and any other value throws
         * RuntimeException.
         */
        @JvmStatic
        fun fromInt(value: Int): ReferralRewardType =
            when (value) {
                0 -> NoReward
                1 -> HasReward
                else -> throw RuntimeException("Unmatched primitive enum value: ReferralRewardType with ")
            }
    }
}
