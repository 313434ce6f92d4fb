/*
 * Holds a callback and an optional context and builds a CallbackParams12 from them once the
 * callback is set.
 */
package app.proto.codec;

import axon.proto.CallbackParams12;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for CallbackParams12. Only callback is required; moltenCtx may stay null.
 */
public final class CallbackParamsBuilder12 extends Message.Builder<CallbackParams12, CallbackParamsBuilder12> {
  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public CallbackParams12 build() {
    MoltenFfiInstanceMsg callback = this.callback;
    // Reading the field into a local first means the null check and the constructor see the same
    // value.
    if (callback == null) {
      throw Internal.missingRequiredFields(callback, "callback");
    }
    // Unknown fields gathered on this builder are carried into the built message.
    return new CallbackParams12(callback, moltenCtx, buildUnknownFields());
  }
}
