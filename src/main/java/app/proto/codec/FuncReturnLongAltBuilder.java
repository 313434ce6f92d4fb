package app.proto.codec;

import axon.proto.FuncReturnX6a405c71035271e0;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class FuncReturnLongAltBuilder extends Message.Builder<FuncReturnX6a405c71035271e0, FuncReturnLongAltBuilder> {
  public Long ret;

  public ByteString ctx;

  public FuncReturnLongAltBuilder() {
  }

  @Override
  public FuncReturnX6a405c71035271e0 build() {
    // ret must be set, and zero counts as set because the check is only for null. ctx may remain
    // null.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX6a405c71035271e0(ret, ctx, buildUnknownFields());
  }
}
