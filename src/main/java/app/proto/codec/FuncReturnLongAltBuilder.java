/*
 * Builds a FuncReturnInt64 from a required Long ret and optional context bytes. Only a null ret
 * makes build throw, so 0 and negative values pass.
 */
package app.proto.codec;

import axon.proto.FuncReturnInt64;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class FuncReturnLongAltBuilder extends Message.Builder<FuncReturnInt64, FuncReturnLongAltBuilder> {
  public Long ret;

  public ByteString ctx;

  public FuncReturnLongAltBuilder() {
  }

  @Override
  public FuncReturnInt64 build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnInt64(ret, ctx, buildUnknownFields());
  }
}
