/*
 * Gathers a callback and optional context bytes, and build() wraps both into a CallbackCtxParams
 * together with any unknown fields collected so far.
 */
package app.proto.codec;

import axon.proto.CallbackCtxParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for CallbackCtxParams. callback must be set, and moltenCtx may remain null.
 */
public final class CallbackCtxParamsBuilder extends Message.Builder<CallbackCtxParams, CallbackCtxParamsBuilder> {
  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public final CallbackCtxParams build() {
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
    // A null callback aborts before construction, so no CallbackCtxParams comes out of this
    // builder without one.
    if (moltenFfiInstanceMsg == null) {
      throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }
    return new CallbackCtxParams(this.callback, this.moltenCtx, this.buildUnknownFields());
  }
}
