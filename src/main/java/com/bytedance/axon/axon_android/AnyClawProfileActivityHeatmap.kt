/*
 * Mutable heatmap summary for a date range, converted with its day entries to the axon.proto type
 * by into().
 */
package com.bytedance.axon.axon_android

data class AnyClawProfileActivityHeatmap internal constructor(
    var startDate: kotlin.String,
    var endDate: String,
    var total: kotlin.Int,
    var max: kotlin.Int,
    var days: kotlin.collections.List<AnyClawProfileHeatmapDay>,
) {

    /**
     * Each day is mapped through its own into() into a new list that keeps the same order.
     */
    fun into(): axon.proto.AnyClawProfileActivityHeatmap = axon.proto.AnyClawProfileActivityHeatmap(
        startDate,
        endDate,
        total,
        max,
        days.map { it.into() },
    )
}
