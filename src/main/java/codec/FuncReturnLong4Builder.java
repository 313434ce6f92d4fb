/*
 * Mutable holder for the Long result and context bytes of FuncReturnLong4. build passes them, and
 * the unknown fields, to the constructor, nulls included.
 */
package codec;

import axon.proto.FuncReturnLong4;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncReturnLong4}.
 */
public final class FuncReturnLong4Builder extends Message.Builder<FuncReturnLong4, FuncReturnLong4Builder> {
  public Long ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnLong4 build() {
    return new FuncReturnLong4(ret, moltenCtx, buildUnknownFields());
  }
}
