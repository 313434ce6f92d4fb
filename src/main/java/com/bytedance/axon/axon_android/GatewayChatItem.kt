/*
 * Holds one gateway chat's fields in a mutable data class and converts them to
 * axon.proto.GatewayChatItem through into().
 */
package com.bytedance.axon.axon_android

data class GatewayChatItem(
    var chatId: String,
    var chatToken: String,
    var title: String,
    var channelType: String,
    var connectionId: Long,
    var displayName: String,
    var updatedAt: Long,
    var status: String
) {
    /**
     * Fields are passed by position, so their order must match the proto constructor's parameter
     * order.
     */
    fun into(): axon.proto.GatewayChatItem = axon.proto.GatewayChatItem(
        chatId,
        chatToken,
        title,
        channelType,
        connectionId,
        displayName,
        updatedAt,
        status
    )
}
