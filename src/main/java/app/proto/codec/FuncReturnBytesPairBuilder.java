/*
 * Builds a FuncReturnBytes from two byte strings. Build does no required-field check, so either
 * one may be left null.
 */
package app.proto.codec;

import axon.proto.FuncReturnBytes;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncReturnBytesPairBuilder extends Message.Builder<FuncReturnBytes, FuncReturnBytesPairBuilder> {
  public ByteString ret;

  public ByteString moltenCtx;

  @Override
  public final FuncReturnBytes build() {
    return new FuncReturnBytes(ret, moltenCtx, buildUnknownFields());
  }
}
