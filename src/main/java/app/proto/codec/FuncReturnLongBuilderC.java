/*
 * Holds a boxed Long ret and context bytes for FuncReturnLongC. build forwards both unchecked,
 * together with the unknown fields, so a missing ret stays null.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongC;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncReturnLongC}.
 */
public final class FuncReturnLongBuilderC extends Message.Builder<FuncReturnLongC, FuncReturnLongBuilderC> {
  public Long ret;

  public ByteString _moltenCtx;

  @Override
  public FuncReturnLongC build() {
    return new FuncReturnLongC(ret, _moltenCtx, buildUnknownFields());
  }
}
