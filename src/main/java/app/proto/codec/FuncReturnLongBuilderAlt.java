/*
 * Holds a boxed Long ret and context bytes for FuncReturnLongAlt. build checks neither, so an
 * unset ret reaches the message as null, not zero.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongAlt;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncReturnLongAlt}.
 */
public final class FuncReturnLongBuilderAlt extends Message.Builder<FuncReturnLongAlt, FuncReturnLongBuilderAlt> {
  public Long ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnLongAlt build() {
    return new FuncReturnLongAlt(ret, moltenCtx, buildUnknownFields());
  }
}
