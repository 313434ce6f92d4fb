/*
 * Holds ret and an optional moltenCtx for a FuncReturnLong; build throws while ret is null, and
 * any long value, zero or negative, is accepted.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncReturnLong;

import okio.ByteString;

public final class FuncReturnLongBuilder extends Message.Builder<FuncReturnLong, FuncReturnLongBuilder> {
  public Long ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnLong build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnLong(ret, moltenCtx, buildUnknownFields());
  }
}
