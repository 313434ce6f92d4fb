/*
 * Builds a FuncReturnLong2 from a required Long ret and optional context bytes. build throws,
 * naming "ret", only when ret is null, so 0 is accepted.
 */
package app.proto.codec;

import axon.proto.FuncReturnLong2;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class FuncReturnLongBuilder2 extends Message.Builder<FuncReturnLong2, FuncReturnLongBuilder2> {
  public Long ret;

  public ByteString ctx;

  public FuncReturnLongBuilder2() {
  }

  @Override
  public FuncReturnLong2 build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnLong2(ret, ctx, buildUnknownFields());
  }
}
