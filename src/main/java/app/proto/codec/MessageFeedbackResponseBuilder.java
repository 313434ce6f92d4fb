/*
 * Builds a MessageFeedbackResponse. messageId, pageId, userId and reaction are required, and note,
 * extraId and createdAt may stay null.
 */
package app.proto.codec;

import axon.proto.MessageFeedbackResponse;
import axon.proto.MessageReactionType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MessageFeedbackResponseBuilder extends Message.Builder<MessageFeedbackResponse, MessageFeedbackResponseBuilder> {
  public String messageId;

  public String pageId;

  public String userId;

  public MessageReactionType reaction;

  public String note;

  public String extraId;

  /**
   * Boxed Long, so null means unset and is passed on as null; it is not replaced by 0.
   */
  public Long createdAt;

  @Override
  public MessageFeedbackResponse build() {
    String messageId = this.messageId;
    String pageId = this.pageId;
    String userId = this.userId;
    MessageReactionType reaction = this.reaction;
    // The optional fields are not checked, so feedback with a reaction but no note builds without
    // error.
    if (messageId == null || pageId == null || userId == null || reaction == null) {
      throw Internal.missingRequiredFields(messageId, "message_id", pageId, "page_id", userId, "user_id", reaction, "reaction");
    }
    return new MessageFeedbackResponse(messageId, pageId, userId, reaction, note, extraId, createdAt, buildUnknownFields());
  }
}
