package app.proto.codec;

import axon.proto.FuncReturnX9126368543b8e55d;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class FuncReturnIntegerBuilder extends Message.Builder<FuncReturnX9126368543b8e55d, FuncReturnIntegerBuilder> {
  public Integer ret;

  public ByteString ctx;

  public FuncReturnIntegerBuilder() {
  }

  @Override
  public FuncReturnX9126368543b8e55d build() {
    // ret must be set, and zero counts as set because the check is only for null. ctx may remain
    // null.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX9126368543b8e55d(ret, ctx, buildUnknownFields());
  }
}
