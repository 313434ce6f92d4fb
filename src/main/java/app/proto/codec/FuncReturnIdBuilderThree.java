/*
 * Builds a FuncReturnLong3 from a required Long ret and optional ctx bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnLong3;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnIdBuilderThree extends Message.Builder<FuncReturnLong3, FuncReturnIdBuilderThree> {
  public Long ret;

  public ByteString ctx;

  /**
   * A null ret throws; because ret is boxed, null means unset, and 0 passes the check.
   */
  @Override
  public final FuncReturnLong3 build() {    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnLong3(ret, ctx, buildUnknownFields());
  }
}
