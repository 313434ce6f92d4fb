/*
 * Kotlin-side feedback result keyed by message, page and user. `into` copies every field into the
 * proto message in constructor order, converting only the reaction enum.
 */
package com.bytedance.axon.axon_android

public data class MessageFeedbackResponse(
    public var messageId: String,
    public var pageId: String,
    public var userId: String,
    public var reaction: MessageReactionType,
    public var feedbackType: String?,
    public var feedbackContent: String?,
    public var updatedAt: Long?,
) {
    public fun into(): axon.proto.MessageFeedbackResponse =
        axon.proto.MessageFeedbackResponse(this.messageId, this.pageId, this.userId, this.reaction.into(),
            this.feedbackType, this.feedbackContent, this.updatedAt)
}
