/*
 * Builds a double return message with no checks: value and moltenCtx may both be null and are
 * handed straight to the constructor.
 */
package app.proto.codec;

import axon.proto.DoubleFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class DoubleFuncReturnBuilder extends Message.Builder<DoubleFuncReturn, DoubleFuncReturnBuilder> {
  public Double value;

  public ByteString moltenCtx;

  public DoubleFuncReturnBuilder() {
  }

  @Override
  public DoubleFuncReturn build() {
    return new DoubleFuncReturn(value, moltenCtx, super.buildUnknownFields());
  }
}
