/*
 * Mutable id, title and desc record whose into() copies the three fields, in this order, into the
 * axon.proto type.
 */
package com.bytedance.axon.axon_android

data class AnyClawProfileActivityItem internal constructor(
    var id: kotlin.String,
    var title: kotlin.String,
    var desc: kotlin.String,
) {

    fun into(): axon.proto.AnyClawProfileActivityItem = axon.proto.AnyClawProfileActivityItem(
        id,
        title,
        desc,
    )
}
