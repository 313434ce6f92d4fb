/*
 * Describes a pulse item and converts it, detail included, to protobuf.
 */
package com.bytedance.axon.axon_android

data class PulseItem(
    var itemType: String,
    var id: String,
    var pulse: PulseDetail
) {
    fun into(): axon.proto.PulseItem {
        return axon.proto.PulseItem(itemType, id, pulse.into())
    }
}
