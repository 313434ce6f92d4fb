/*
 * Years, months and days of a reward period, converted field by field into
 * axon.proto.RewardDuration.
 */
package com.bytedance.axon.axon_android

data class RewardDuration (
    var years: Int,
    var months: Int,
    var days: Int,
) {
    fun into(): axon.proto.RewardDuration {
        return axon.proto.RewardDuration(
            this.years,
            this.months,
            this.days
        )
    }
}
