/*
 * Builds a FuncReturnInteger from a required Integer ret and optional context bytes. build throws,
 * naming "ret", only when ret is null, so zero counts as set.
 */
package app.proto.codec;

import axon.proto.FuncReturnInteger;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class FuncReturnIntegerBuilder extends Message.Builder<FuncReturnInteger, FuncReturnIntegerBuilder> {
  public Integer ret;

  public ByteString ctx;

  public FuncReturnIntegerBuilder() {
  }

  @Override
  public FuncReturnInteger build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnInteger(ret, ctx, buildUnknownFields());
  }
}
