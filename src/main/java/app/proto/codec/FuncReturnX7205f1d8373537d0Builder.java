/*
 * Builds FuncReturnX7205f1d8373537d0 around a required Long ret and an optional moltenCtx.
 */
package app.proto.codec;

import axon.proto.FuncReturnX7205f1d8373537d0;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnX7205f1d8373537d0Builder extends Message.Builder<FuncReturnX7205f1d8373537d0, FuncReturnX7205f1d8373537d0Builder> {
  public Long ret;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncReturnX7205f1d8373537d0 build() {
    // Zero and negative ret values pass. Only a null ret throws, naming ret.
    if (this.ret != null)
      return new FuncReturnX7205f1d8373537d0(this.ret, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.ret, "ret");
  }
}
