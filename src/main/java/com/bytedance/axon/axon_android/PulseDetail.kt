/*
 * Holds a pulse page token and converts it to protobuf.
 */
package com.bytedance.axon.axon_android

data class PulseDetail(
    var pageToken: String
) {
    fun into(): axon.proto.PulseDetail {
        return axon.proto.PulseDetail(pageToken)
    }
}
