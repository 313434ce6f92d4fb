/*
 * Builds a CountFuncReturn from a required Long return value and optional moltenCtx bytes. Zero is
 * a valid ret, since build throws only when ret is null.
 */
package app.proto.codec;

import axon.proto.CountFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnCountBuilder extends Message.Builder<CountFuncReturn, FuncReturnCountBuilder> {
  public Long ret;

  public ByteString moltenCtx;

  @Override
  public final CountFuncReturn build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new CountFuncReturn(ret, moltenCtx, buildUnknownFields());
  }
}
