/*
 * Builds FuncParamsX585a7640b6297458 from an object token, a callback and an optional moltenCtx,
 * with the same shape and checks as FuncParamsX36d61e2527499311Builder.
 */
package app.proto.codec;

import axon.proto.FuncParamsX585a7640b6297458;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsX585a7640b6297458Builder extends Message.Builder<FuncParamsX585a7640b6297458, FuncParamsX585a7640b6297458Builder> {
  public String objToken;
  
  public MoltenFfiInstanceMsg callback;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncParamsX585a7640b6297458 build() {
    // objToken and callback must both be non-null. An empty objToken passes, because only null is
    // tested.
    if (this.objToken == null || this.callback == null)
      throw Internal.missingRequiredFields(this.objToken, "obj_token", this.callback, "callback"); 
    return new FuncParamsX585a7640b6297458(this.objToken, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
