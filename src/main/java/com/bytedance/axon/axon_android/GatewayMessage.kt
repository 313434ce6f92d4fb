/*
 * Holds one gateway message with its creation and update timestamps, converting it to
 * axon.proto.GatewayMessage.
 */
package com.bytedance.axon.axon_android

data class GatewayMessage(
    var messageId: String,
    var role: String,
    var content: String,
    var status: String,
    var createdAt: Long,
    var updatedAt: Long
) {
    /**
     * createdAt comes before updatedAt here, and both are Long, so a mismatched order would not
     * fail to compile.
     */
    fun into(): axon.proto.GatewayMessage = axon.proto.GatewayMessage(
        messageId,
        role,
        content,
        status,
        createdAt,
        updatedAt
    )
}
