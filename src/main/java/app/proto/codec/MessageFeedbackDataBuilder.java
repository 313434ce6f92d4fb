/*
 * Builds a MessageFeedbackData from a reaction and optional comment and reason texts.
 */
package app.proto.codec;

import axon.proto.MessageFeedbackData;
import axon.proto.MessageReactionType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MessageFeedbackDataBuilder extends Message.Builder<MessageFeedbackData, MessageFeedbackDataBuilder> {
  public MessageReactionType reaction;

  public String comment;

  public String reason;

  /**
   * reaction must be set, and a null one throws naming reaction; comment and reason may stay null.
   */
  @Override
  public final MessageFeedbackData build() {    if (reaction == null) {
      throw Internal.missingRequiredFields(reaction, "reaction");
    }
    return new MessageFeedbackData(reaction, comment, reason, buildUnknownFields());
  }
}
