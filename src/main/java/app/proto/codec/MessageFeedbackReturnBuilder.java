package app.proto.codec;

import axon.proto.MessageFeedbackFuncReturn;
import axon.proto.MessageFeedbackResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Wraps a MessageFeedbackResponse as MessageFeedbackFuncReturn. Only ret must be set, and
 * moltenCtx may be null.
 */
public final class MessageFeedbackReturnBuilder extends Message.Builder<MessageFeedbackFuncReturn, MessageFeedbackReturnBuilder> {
  public MessageFeedbackResponse ret;

  public ByteString moltenCtx;

  @Override
  public final MessageFeedbackFuncReturn build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new MessageFeedbackFuncReturn(ret, moltenCtx, buildUnknownFields());
  }
}
