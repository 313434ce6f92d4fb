/*
 * Builds a function return around a required Long, with an optional byte context.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongRet;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongRetFuncReturnBuilder extends Message.Builder<FuncReturnLongRet, LongRetFuncReturnBuilder> {
  public ByteString moltenCtx;

  public Long ret;

  public LongRetFuncReturnBuilder() {
  }

  @Override
  public FuncReturnLongRet build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    // Argument order is ret then moltenCtx, the reverse of the field declarations.
    return new FuncReturnLongRet(ret, moltenCtx, super.buildUnknownFields());
  }
}
