/*
 * Builds a FuncReturnId2 from a required Long ret and optional ctx bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnId2;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnIdBuilder2 extends Message.Builder<FuncReturnId2, FuncReturnIdBuilder2> {
  public Long ret;

  public ByteString ctx;

  /**
   * A null ret throws; since ret is a boxed Long, null means unset, while 0 is a valid value.
   */
  @Override
  public final FuncReturnId2 build() {    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnId2(ret, ctx, buildUnknownFields());
  }
}
