package app.proto.codec;

import axon.proto.FuncReturnX460cae6a6e0c0c31;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class FuncReturnLongBuilder2 extends Message.Builder<FuncReturnX460cae6a6e0c0c31, FuncReturnLongBuilder2> {
  public Long ret;

  public ByteString ctx;

  public FuncReturnLongBuilder2() {
  }

  @Override
  public FuncReturnX460cae6a6e0c0c31 build() {
    // ret is required. It is a boxed Long, so an unset value (null) is distinct from zero.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX460cae6a6e0c0c31(ret, ctx, buildUnknownFields());
  }
}
