/*
 * Builds a FuncReturnCount around a required Long ret and optional moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnCount;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnCountBuilder2 extends Message.Builder<FuncReturnCount, FuncReturnCountBuilder2> {
  public ByteString moltenCtx;

  public Long ret;

  @Override
  public final FuncReturnCount build() {
    Long ret = this.ret;
    // A count of 0 passes; only a null ret makes build throw, naming "ret".
    if (ret != null) {
      FuncReturnCount funcReturn = new FuncReturnCount(this.ret, moltenCtx, buildUnknownFields());
      return funcReturn;
    }
    throw Internal.missingRequiredFields(ret, "ret");
  }
}
