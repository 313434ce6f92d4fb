/*
 * Holds the parameters for a message that carries one ConversationMessage plus optional context
 * bytes. build throws, naming "message", when message is null, while ctx may stay null.
 */
package app.proto.codec;

import axon.proto.ConversationMessage;
import axon.proto.ConversationMessageParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class ConversationMessageParamsBuilder extends Message.Builder<ConversationMessageParams, ConversationMessageParamsBuilder> {
  public ConversationMessage message;

  public ByteString ctx;

  public ConversationMessageParamsBuilder() {
  }

  @Override
  public ConversationMessageParams build() {
    if (message == null) {
      throw Internal.missingRequiredFields(message, "message");
    }
    return new ConversationMessageParams(message, ctx, buildUnknownFields());
  }
}
