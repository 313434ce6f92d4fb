/*
 * Builds a FuncReturnX556c17580ba269e2 from a required Long ret and optional moltenCtx bytes. Only
 * a null ret makes build throw, so negative or zero values are accepted.
 */
package app.proto.codec;

import axon.proto.FuncReturnX556c17580ba269e2;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnX556c17580ba269e2Builder extends Message.Builder<FuncReturnX556c17580ba269e2, FuncReturnX556c17580ba269e2Builder> {
  public Long ret;

  public ByteString moltenCtx;

  @Override
  public final FuncReturnX556c17580ba269e2 build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX556c17580ba269e2(ret, moltenCtx, buildUnknownFields());
  }
}
