/*
 * Holds a callback and optional context bytes for CallbackParams2, and build() checks neither one,
 * so a null callback is passed straight to the message.
 */
package app.proto.codec;

import axon.proto.CallbackParams2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link CallbackParams2}.
 */
public final class CallbackParamsBuilder3 extends Message.Builder<CallbackParams2, CallbackParamsBuilder3> {
  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public CallbackParams2 build() {
    return new CallbackParams2(callback, moltenCtx, buildUnknownFields());
  }
}
