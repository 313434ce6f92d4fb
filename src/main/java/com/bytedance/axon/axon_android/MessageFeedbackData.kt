/*
 * Kotlin-side feedback record; `into` builds the proto message, converting the reaction enum.
 */
package com.bytedance.axon.axon_android

public data class MessageFeedbackData(
    public var reaction: MessageReactionType,
    public var feedbackType: String?,
    public var feedbackContent: String?,
) {
    public fun into(): axon.proto.MessageFeedbackData = axon.proto.MessageFeedbackData(this.reaction.into(),
        this.feedbackType, this.feedbackContent)
}
