/*
 * Buffers ret and an optional moltenCtx for a FuncReturnBool; build throws until ret is set, and
 * false counts as set.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncReturnBool;

import okio.ByteString;

public final class FuncReturnBoolBuilder extends Message.Builder<FuncReturnBool, FuncReturnBoolBuilder> {
  public Boolean ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnBool build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnBool(ret, moltenCtx, buildUnknownFields());
  }
}
