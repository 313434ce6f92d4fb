/*
 * Wraps a MoltenFfiInstanceMsg callback and optional moltenCtx bytes into
 * FuncParamsX1213e687868b1e35, throwing instead of building when the callback is unset.
 */
package app.proto.codec;

import axon.proto.FuncParamsX1213e687868b1e35;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** Params with a single required callback argument */
public final class FuncParamsCallbackBuilder3 extends Message.Builder<FuncParamsX1213e687868b1e35, FuncParamsCallbackBuilder3> {
  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX1213e687868b1e35 build() {
    MoltenFfiInstanceMsg callback = this.callback;
    // moltenCtx is not checked, so a params message without context bytes is valid as long as a
    // callback is present.
    if (callback != null) {
      FuncParamsX1213e687868b1e35 params = new FuncParamsX1213e687868b1e35(this.callback, moltenCtx, buildUnknownFields());
      return params;
    }
    throw Internal.missingRequiredFields(callback, "callback");
  }
}
