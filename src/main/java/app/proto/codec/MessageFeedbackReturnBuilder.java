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
public final class MessageFeedbackReturnBuilder extends Message.Builder {
  public MessageFeedbackResponse ret;

  public ByteString moltenCtx;

  @Override
  public final Message build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new MessageFeedbackFuncReturn(ret, moltenCtx, buildUnknownFields());
  }
}
