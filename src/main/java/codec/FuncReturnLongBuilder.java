/*
 * Collects the result and context bytes for FuncReturnLong. build passes them unchecked, with the
 * unknown fields, to the message constructor.
 */
package codec;

import axon.proto.FuncReturnLong;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncReturnLong}.
 */
public final class FuncReturnLongBuilder extends Message.Builder<FuncReturnLong, FuncReturnLongBuilder> {
  public Long ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnLong build() {
    return new FuncReturnLong(ret, moltenCtx, buildUnknownFields());
  }
}
