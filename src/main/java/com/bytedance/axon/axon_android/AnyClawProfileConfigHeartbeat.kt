/*
 * Holds a heartbeat interval and copies it unchanged into the matching proto type.
 */
package com.bytedance.axon.axon_android

data class AnyClawProfileConfigHeartbeat (
    var intervalMin: Int
) {
    fun into(): axon.proto.AnyClawProfileConfigHeartbeat {
        return axon.proto.AnyClawProfileConfigHeartbeat(
    intervalMin
)
    }
}
