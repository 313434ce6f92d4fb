package app.proto.codec;

import axon.proto.FuncReturnX7c10f68587b4d0a4;

import com.squareup.wire.Message;

import okio.ByteString;

public final class LongValueFuncReturnBuilder extends Message.Builder<FuncReturnX7c10f68587b4d0a4, LongValueFuncReturnBuilder> {
  public Long ret;

  public ByteString moltenCtx;

  public LongValueFuncReturnBuilder() {
  }

  /**
   * Unlike the builders that check ret, this one accepts a null ret.
   */
  @Override
  public FuncReturnX7c10f68587b4d0a4 build() {
    return new FuncReturnX7c10f68587b4d0a4(ret, moltenCtx, super.buildUnknownFields());
  }
}
