/*
 * Wire builder for FuncParamsXe3f0e523826124da. build rejects a null message string and otherwise
 * forwards it with the optional moltenCtx and the accumulated unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXe3f0e523826124da;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class MessageParamsBuilder3 extends Message.Builder<FuncParamsXe3f0e523826124da, MessageParamsBuilder3> {
  public String message;

  public ByteString moltenCtx;

  public MessageParamsBuilder3() {
  }

  @Override
  public FuncParamsXe3f0e523826124da build() {
    // Thrown before construction, so build never returns a FuncParamsXe3f0e523826124da without
    // message.
    if (message == null) {
      throw Internal.missingRequiredFields(message, "message");
    }
    return new FuncParamsXe3f0e523826124da(message, moltenCtx, super.buildUnknownFields());
  }
}
