/*
 * Builds FuncReturnX43c04a6aff5aaf3a from a required Long value and an optional ctx.
 */
package app.proto.codec;

import axon.proto.FuncReturnX43c04a6aff5aaf3a;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnLongBuilder extends Message.Builder<FuncReturnX43c04a6aff5aaf3a, FuncReturnLongBuilder> {
  public Long value;

  public ByteString ctx;

  @Override
  public FuncReturnX43c04a6aff5aaf3a build() {
    if (value == null) {
      // A null value is reported under the name "ret"; zero is a set value and passes.
      throw Internal.missingRequiredFields(value, "ret");
    }
    return new FuncReturnX43c04a6aff5aaf3a(value,
        ctx,
        super.buildUnknownFields());
  }
}
