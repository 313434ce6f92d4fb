/*
 * Holds three credit amounts as Long; into() passes them to axon.proto.SkuCredits in declared
 * order.
 */
package com.bytedance.axon.axon_android

/**
 * 额度
 */
data class SkuCredits(
    var dailyBonus: Long,
    var monthlyBase: Long,
    var monthlyEventBonus: Long
) {
    fun into(): axon.proto.SkuCredits  {
        return axon.proto.SkuCredits(dailyBonus, monthlyBase, monthlyEventBonus)
    }
}
