/*
 * Collects text, suggestionId and suggestionType and builds a SendUserFollowUp message, all three
 * being required.
 */
package app.proto.codec;

import axon.proto.SendUserFollowUp;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SendUserFollowUpBuilder extends Message.Builder<SendUserFollowUp, SendUserFollowUpBuilder> {
  public String text;

  public String suggestionId;

  public String suggestionType;

  @Override
  public SendUserFollowUp build() {
    // An empty string counts as set; only a null field, for example suggestionType, makes build
    // throw with "suggestion_type" in the message.
    if (text == null || suggestionId == null || suggestionType == null) {
      throw Internal.missingRequiredFields(text, "text", suggestionId, "suggestion_id", suggestionType, "suggestion_type");
    }
    return new SendUserFollowUp(text, suggestionId, suggestionType, buildUnknownFields());
  }
}
