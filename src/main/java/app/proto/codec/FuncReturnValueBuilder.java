package app.proto.codec;

import axon.proto.FuncReturnXbc17c20303f347dd;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnValueBuilder extends Message.Builder {
  public ByteString moltenCtx;

  public Long ret;

  @Override
  public final Message build() {
    Long ret = this.ret;
    // ret is required; a value of 0 counts as set, and only null fails.
    if (ret != null) {
      FuncReturnXbc17c20303f347dd funcReturn = new FuncReturnXbc17c20303f347dd(this.ret, moltenCtx, buildUnknownFields());
      return funcReturn;
    }
    throw Internal.missingRequiredFields(ret, "ret");
  }
}
