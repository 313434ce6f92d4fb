/*
 * Builder for FuncParamsFallbackDid. build creates the message only when both params and callback
 * are set. moltenCtx may stay null.
 */
package app.proto.codec;

import axon.proto.FuncParamsFallbackDid;
import axon.proto.GetFallbackDidParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FallbackDidParamsBuilder2 extends Message.Builder<FuncParamsFallbackDid, FallbackDidParamsBuilder2> {
  public GetFallbackDidParams params;
  public MoltenFfiInstanceMsg callback;
  public ByteString moltenCtx;

  @Override
  public final FuncParamsFallbackDid build() {
    GetFallbackDidParams getFallbackDidParams = this.params;
    // Each value is passed together with its field name, so the thrown error can name whichever of
    // params and callback is null, or both.
    if (getFallbackDidParams == null || this.callback == null) {
      throw Internal.missingRequiredFields(getFallbackDidParams, "params", this.callback, "callback");
    }
    return new FuncParamsFallbackDid(this.params, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
