/*
 * Pairs a benefit icon with its text; into() builds the axon.proto.SkuBenefit.
 */
package com.bytedance.axon.axon_android

/**
 * 套餐权益
 */
data class SkuBenefit(
    /** 图标 */
    var icon: String,
    /** 权益文案 */
    var text: String
) {
    fun into(): axon.proto.SkuBenefit  {
        return axon.proto.SkuBenefit(icon, text)
    }
}
