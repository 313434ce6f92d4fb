/*
 * One day's usage figures, copied unchanged and positionally into
 * axon.proto.AnyClawProfileHeatmapDay.
 */
package com.bytedance.axon.axon_android

data class AnyClawProfileHeatmapDay (
    var date: String,
    var cost: Double,
    var credit: Double,
    var tokens: Long,
    var messages: Int
) {
    fun into(): axon.proto.AnyClawProfileHeatmapDay {
        // The date stays a plain string, and no parsing or range checks happen here.
        return axon.proto.AnyClawProfileHeatmapDay(
    date,
    cost,
    credit,
    tokens,
    messages
)
    }
}
