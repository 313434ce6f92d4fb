/*
 * Builds a 64-bit integer return message without checks; a null ret is passed through as is, and
 * so is a null moltenCtx.
 */
package app.proto.codec;

import axon.proto.Int64Return;

import com.squareup.wire.Message;

import okio.ByteString;

public final class LongValueFuncReturnBuilder extends Message.Builder<Int64Return, LongValueFuncReturnBuilder> {
  public Long ret;

  public ByteString moltenCtx;

  public LongValueFuncReturnBuilder() {
  }

  @Override
  public Int64Return build() {
    return new Int64Return(ret, moltenCtx, super.buildUnknownFields());
  }
}
