/*
 * Wire builder for FuncReturnX0bf8b5c665c57f35. build requires ret and passes the optional
 * moltenCtx and the base builder's unknown fields to the constructor.
 */
package app.proto.codec;

import axon.proto.FuncReturnX0bf8b5c665c57f35;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnValueBuilder2 extends Message.Builder<FuncReturnX0bf8b5c665c57f35, FuncReturnValueBuilder2> {
  public String ret;

  public ByteString moltenCtx;

  public FuncReturnValueBuilder2() {
  }

  @Override
  public FuncReturnX0bf8b5c665c57f35 build() {
    // A null ret makes build throw rather than produce an incomplete message.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX0bf8b5c665c57f35(ret, moltenCtx, super.buildUnknownFields());
  }
}
