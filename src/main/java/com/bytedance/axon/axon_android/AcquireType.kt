/*
 * Maps acquire types to proto values and to integer codes, and back from codes.
 */
package com.bytedance.axon.axon_android

public enum class AcquireType{
    Unknown,
    Trial,
    ReferralPro,
    Purchase,
    ReferralMax;
    public fun into(): axon.proto.AcquireType = when (this) {
        Unknown -> axon.proto.AcquireType.VAR_ACQUIRE_TYPE_UNKNOWN
        Trial -> axon.proto.AcquireType.VAR_ACQUIRE_TYPE_TRIAL
        ReferralPro -> axon.proto.AcquireType.VAR_ACQUIRE_TYPE_REFERRAL_PRO
        Purchase -> axon.proto.AcquireType.VAR_ACQUIRE_TYPE_PURCHASE
        ReferralMax -> axon.proto.AcquireType.VAR_ACQUIRE_TYPE_REFERRAL_MAX
    }
    /**
     * Codes follow declaration order, so Unknown is 0 and ReferralMax is 4; fromInt must stay in
     * step.
     */
    public fun intoInt(): Int = when (this) {
        Unknown -> 0
        Trial -> 1
        ReferralPro -> 2
        Purchase -> 3
        ReferralMax -> 4
    }
    public companion object {
        /**
         * fromInt reverses intoInt; any other code, such as 5 or -1, throws a RuntimeException
         * rather than mapping to Unknown.
         */
        @JvmStatic
        public fun fromInt(primitive: Int): AcquireType = when (primitive) {
            0 -> Unknown
            1 -> Trial
            2 -> ReferralPro
            3 -> Purchase
            4 -> ReferralMax
            else -> throw RuntimeException("Unmatched primitive enum value: AcquireType with ")
            }
        }
    }
