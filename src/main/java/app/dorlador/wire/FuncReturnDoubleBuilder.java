/*
 * Keeps ret and an optional moltenCtx for a FuncReturnDouble until build, which throws if ret is
 * still null; any double, including zero, satisfies it.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncReturnDouble;

import okio.ByteString;

public final class FuncReturnDoubleBuilder extends Message.Builder<FuncReturnDouble, FuncReturnDoubleBuilder> {
  public Double ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnDouble build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnDouble(ret, moltenCtx, buildUnknownFields());
  }
}
