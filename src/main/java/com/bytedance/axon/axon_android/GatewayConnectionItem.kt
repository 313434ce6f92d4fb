/*
 * Holds one gateway connection's fields and converts them to axon.proto.GatewayConnectionItem
 * through into().
 */
package com.bytedance.axon.axon_android

data class GatewayConnectionItem(
    var connectionId: Long,
    var channelType: String,
    var displayName: String,
    var status: String,
    var clawToken: String
) {
    /**
     * Arguments are positional, so the four strings could swap places unnoticed if the two
     * parameter orders diverge.
     */
    fun into(): axon.proto.GatewayConnectionItem = axon.proto.GatewayConnectionItem(
        connectionId,
        channelType,
        displayName,
        status,
        clawToken
    )
}
