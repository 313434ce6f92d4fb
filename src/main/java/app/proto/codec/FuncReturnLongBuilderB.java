/*
 * Holds a boxed Long ret and context bytes for FuncReturnLongB. Because build skips null checks, a
 * ret that was never set is passed on as null.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongB;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncReturnLongB}.
 */
public final class FuncReturnLongBuilderB extends Message.Builder<FuncReturnLongB, FuncReturnLongBuilderB> {
  public Long ret;

  public ByteString _moltenCtx;

  @Override
  public FuncReturnLongB build() {
    return new FuncReturnLongB(ret, _moltenCtx, buildUnknownFields());
  }
}
