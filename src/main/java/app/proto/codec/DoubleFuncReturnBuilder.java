package app.proto.codec;

import axon.proto.FuncReturnXbc25e3ae3769eb4f;

import com.squareup.wire.Message;

import okio.ByteString;

public final class DoubleFuncReturnBuilder extends Message.Builder<FuncReturnXbc25e3ae3769eb4f, DoubleFuncReturnBuilder> {
  public Double value;

  public ByteString moltenCtx;

  public DoubleFuncReturnBuilder() {
  }

  /**
   * No check: value may be null, so a caller cannot tell unset from absent.
   */
  @Override
  public FuncReturnXbc25e3ae3769eb4f build() {
    return new FuncReturnXbc25e3ae3769eb4f(value, moltenCtx, super.buildUnknownFields());
  }
}
