/*
 * Billing cycle unit that converts to the proto enum and to and from an integer code.
 */
package com.bytedance.axon.axon_android

enum class BillingCycleUnit {
    None,
    Month,
    Year;

    fun into(): axon.proto.BillingCycleUnit {
        return when (this) {
            None -> axon.proto.BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_NONE
            Month -> axon.proto.BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_MONTH
            Year -> axon.proto.BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_YEAR
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): BillingCycleUnit {
            // Codes 0, 1 and 2 follow declaration order and invert intoInt(); any other value,
            // such as 3, throws RuntimeException.
            return when (value) {
                0 -> None
                1 -> Month
                2 -> Year
                else -> throw RuntimeException("Unmatched primitive enum value: BillingCycleUnit with ")
            }
        }
    }
    
    /**
     * Must stay in step with fromInt so that a round trip returns the same constant.
     */
    fun intoInt(): kotlin.Int {
        return when (this) {
            None -> 0
            Month -> 1
            Year -> 2
        }
    }
    
}
