package app.proto.codec;

import axon.proto.FuncReturnX5b98e5beecf52d4c;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongRetFuncReturnBuilder extends Message.Builder<FuncReturnX5b98e5beecf52d4c, LongRetFuncReturnBuilder> {
  public ByteString moltenCtx;

  public Long ret;

  public LongRetFuncReturnBuilder() {
  }

  @Override
  public FuncReturnX5b98e5beecf52d4c build() {
    // ret is required, so a null Long is rejected here rather than boxed into the result.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX5b98e5beecf52d4c(ret, moltenCtx, super.buildUnknownFields());
  }
}
