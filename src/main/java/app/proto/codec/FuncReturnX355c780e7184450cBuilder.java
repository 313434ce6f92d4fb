/*
 * Builds a LongValueFuncReturn that wraps a single Long ret together with any unknown fields the
 * builder holds.
 */
package app.proto.codec;

import axon.proto.LongValueFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for LongValueFuncReturn. ret is required and moltenCtx may stay null.
 */
public final class FuncReturnX355c780e7184450cBuilder extends Message.Builder<LongValueFuncReturn, FuncReturnX355c780e7184450cBuilder> {
  public Long ret;
  
  public ByteString moltenCtx;
  
  @Override
  public final LongValueFuncReturn build() {
    // ret is a boxed Long, so zero is a valid result. Only null leads to the throw naming ret.
    if (this.ret != null)
      return new LongValueFuncReturn(this.ret, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.ret, "ret");
  }
}
