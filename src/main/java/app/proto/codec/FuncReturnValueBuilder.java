/*
 * Builds a FuncReturnValue from a required Long ret plus optional moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnValue;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnValueBuilder extends Message.Builder<FuncReturnValue, FuncReturnValueBuilder> {
  public ByteString moltenCtx;

  public Long ret;

  @Override
  public final FuncReturnValue build() {
    Long ret = this.ret;
    // Checked before construction, so a missing ret surfaces as an exception naming "ret" rather
    // than as a message without a value.
    if (ret != null) {
      FuncReturnValue funcReturn = new FuncReturnValue(this.ret, moltenCtx, buildUnknownFields());
      return funcReturn;
    }
    throw Internal.missingRequiredFields(ret, "ret");
  }
}
