/*
 * Mutable record of one day's profile activity that into() converts, nested items included, to the
 * axon.proto type.
 */
package com.bytedance.axon.axon_android

data class AnyClawProfileActivity internal constructor(
    var date: kotlin.String,
    var dateLabel: String,
    var dailyCost: kotlin.Double,
    var dailyCredit: kotlin.Double,
    var dailyTokenUsage: kotlin.Long,
    var itemCount: kotlin.Int,
    var items: kotlin.collections.List<AnyClawProfileActivityItem>,
) {

    /**
     * Fields are passed by position, so their order must match the proto constructor; each item
     * converts through its own into().
     */
    fun into(): axon.proto.AnyClawProfileActivity = axon.proto.AnyClawProfileActivity(
        date,
        dateLabel,
        dailyCost,
        dailyCredit,
        dailyTokenUsage,
        itemCount,
        items.map { it.into() },
    )
}
