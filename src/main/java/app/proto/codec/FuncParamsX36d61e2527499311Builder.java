/*
 * Builds FuncParamsX36d61e2527499311 from an object token and a callback message, and carries
 * moltenCtx and unknown fields along.
 */
package app.proto.codec;

import axon.proto.FuncParamsX36d61e2527499311;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsX36d61e2527499311Builder extends Message.Builder<FuncParamsX36d61e2527499311, FuncParamsX36d61e2527499311Builder> {
  public String objToken;
  
  public MoltenFfiInstanceMsg callback;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncParamsX36d61e2527499311 build() {
    // objToken and callback are required. The error names use the snake_case obj_token rather than
    // the Java field name.
    if (this.objToken == null || this.callback == null)
      throw Internal.missingRequiredFields(this.objToken, "obj_token", this.callback, "callback"); 
    return new FuncParamsX36d61e2527499311(this.objToken, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
