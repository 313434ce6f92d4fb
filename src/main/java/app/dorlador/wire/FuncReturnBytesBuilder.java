/*
 * Holds ret and moltenCtx for a FuncReturnBytes; build has no required fields and passes nulls
 * straight to the constructor.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;

import nortavan.proto.FuncReturnBytes;

import okio.ByteString;

public final class FuncReturnBytesBuilder extends Message.Builder<FuncReturnBytes, FuncReturnBytesBuilder> {
  public ByteString ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnBytes build() {
    return new FuncReturnBytes(ret, moltenCtx, buildUnknownFields());
  }
}
