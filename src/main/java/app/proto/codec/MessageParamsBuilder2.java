/*
 * Builder for FuncParamsXfc531ff578bddff5 holding a required AxonMessage, optional context bytes
 * and any unknown fields gathered by the base builder.
 */
package app.proto.codec;

import axon.proto.AxonMessage;
import axon.proto.FuncParamsXfc531ff578bddff5;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class MessageParamsBuilder2 extends Message.Builder<FuncParamsXfc531ff578bddff5, MessageParamsBuilder2> {
  public ByteString context;
  public AxonMessage message;

  @Override
  public final FuncParamsXfc531ff578bddff5 build() {
    // build fails with a missing-required-field exception when message was never set; context may
    // stay null.
    if (message == null) {
      throw Internal.missingRequiredFields(message, "message");
    }
    return new FuncParamsXfc531ff578bddff5(message, context, buildUnknownFields());
  }
}
