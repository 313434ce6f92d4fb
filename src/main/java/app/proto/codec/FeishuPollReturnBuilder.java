package app.proto.codec;

import axon.proto.FuncReturnX06ea75962807997f;
import axon.proto.PollFeishuAppResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FeishuPollReturnBuilder extends Message.Builder<FuncReturnX06ea75962807997f, FeishuPollReturnBuilder> {
  public ByteString moltenCtx;

  public PollFeishuAppResponse ret;

  @Override
  public final FuncReturnX06ea75962807997f build() {
    // ret is required, and building without it throws through missingRequiredFields. moltenCtx may
    // stay null.
    if (this.ret != null) {
      ByteString byteString1 = this.moltenCtx;
      FuncReturnX06ea75962807997f funcReturn = new FuncReturnX06ea75962807997f(this.ret, byteString1, buildUnknownFields());
      return funcReturn;
    } 
    throw Internal.missingRequiredFields(this.ret, "ret");
  }
}
