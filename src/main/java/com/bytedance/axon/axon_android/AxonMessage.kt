/*
 * Holds one chat message as a mutable data class and builds the axon.proto.AxonMessage equivalent,
 * passing each field in declaration order and converting the content items, page status, reaction
 * and send status through their own into() calls.
 */
package com.bytedance.axon.axon_android

data class AxonMessage(
    var id: String,
    var role: String,
    var userId: String,
    var content: kotlin.collections.List<AxonMessageContentItem>,
    var status: String,
    var createdAt: Long,
    var updatedAt: Long,
    var versionId: String,
    var pageStatus: PageStatus,
    var avatarUrl: String?,
    var canEdit: Boolean,
    var feedbackReaction: MessageReactionType,
    var sendStatus: MessageSendStatus,
    var sendErrorCode: Long?,
    var sendErrorMsg: String?,
) {

    /**
     * Arguments are positional, so their order must match the proto constructor's parameters;
     * same-typed neighbours such as createdAt and updatedAt would still compile if swapped.
     */
    fun into(): axon.proto.AxonMessage {
        return axon.proto.AxonMessage(
            id,
            role,
            userId,
            content.map { it.into() },
            status,
            createdAt,
            updatedAt,
            versionId,
            pageStatus.into(),
            avatarUrl,
            canEdit,
            feedbackReaction.into(),
            sendStatus.into(),
            sendErrorCode,
            sendErrorMsg,
        )
    }
}
