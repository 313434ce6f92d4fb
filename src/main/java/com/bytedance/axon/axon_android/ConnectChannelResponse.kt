/*
 * Carries the result of connecting a channel and copies its four fields by position into
 * axon.proto.ConnectChannelResponse.
 */
package com.bytedance.axon.axon_android

data class ConnectChannelResponse(
    var connectionId: Long,
    var channelType: String,
    var displayName: String,
    var status: String,
) {
    fun into(): axon.proto.ConnectChannelResponse {
        return axon.proto.ConnectChannelResponse(
            this.connectionId,
            this.channelType,
            this.displayName,
            this.status,
        )
    }
}
