/*
 * Builds a FuncReturnId from a required Long ret and optional moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnId;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnIdBuilder extends Message.Builder<FuncReturnId, FuncReturnIdBuilder> {
  public ByteString moltenCtx;

  public Long ret;

  @Override
  public final FuncReturnId build() {
    Long ret = this.ret;
    // Any Long value, including zero or a negative number, is accepted; only an unset ret fails.
    if (ret != null) {
      FuncReturnId funcReturn = new FuncReturnId(this.ret, moltenCtx, buildUnknownFields());
      return funcReturn;
    }
    throw Internal.missingRequiredFields(ret, "ret");
  }
}
