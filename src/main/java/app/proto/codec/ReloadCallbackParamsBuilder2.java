package app.proto.codec;

import axon.proto.FuncParamsReloadCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder with two required fields, reload and callback, plus an optional moltenCtx.
 */
public final class ReloadCallbackParamsBuilder2 extends Message.Builder<FuncParamsReloadCallback, ReloadCallbackParamsBuilder2> {
  public Boolean reload;
  public MoltenFfiInstanceMsg callback;
  public ByteString moltenCtx = null;

  @Override
  public final FuncParamsReloadCallback build() {
    Boolean reload = this.reload;
    // If either field is missing, build throws and names each one that is null.
    if (reload == null || this.callback == null) {
      throw Internal.missingRequiredFields(reload, "reload", this.callback, "callback");
    }
    return new FuncParamsReloadCallback(this.reload, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
