/*
 * Kind of reward, with two fixed mappings: into() gives the matching proto enum constant, and
 * intoInt()/fromInt() convert to and from the integers 0 to 3. So fromInt(x.intoInt()) returns x
 * for every constant.
 */
package com.bytedance.axon.axon_android

enum class RewardType {
    Unknown,
    Referral,
    Registration,
    Campaign;

    fun into(): axon.proto.RewardType {
        return when(this) {
            Unknown -> axon.proto.RewardType.VAR_REWARD_TYPE_UNKNOWN
            Referral -> axon.proto.RewardType.VAR_REWARD_TYPE_REFERRAL
            Registration -> axon.proto.RewardType.VAR_REWARD_TYPE_REGISTRATION
            Campaign -> axon.proto.RewardType.VAR_REWARD_TYPE_CAMPAIGN
        }
    }

    fun intoInt(): Int {
        return when(this) {
            Unknown -> 0
            Referral -> 1
            Registration -> 2
            Campaign -> 3
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): RewardType {
            // Any integer outside 0..3, such as -1 or 4, throws RuntimeException rather than
            // falling back to Unknown.
            return when(value) {
                0 -> Unknown
                1 -> Referral
                2 -> Registration
                3 -> Campaign
                else -> throw RuntimeException("Unmatched primitive enum value: RewardType with ")
            }
        }
    }
}
