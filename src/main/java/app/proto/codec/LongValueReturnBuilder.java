/*
 * Builds a return message from a required Long ret and optional context bytes. Only a null ret
 * makes build throw, naming "ret", so zero and negative values are accepted.
 */
package app.proto.codec;

import axon.proto.FuncReturnXebe6f5450f3e935e;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class LongValueReturnBuilder extends Message.Builder<FuncReturnXebe6f5450f3e935e, LongValueReturnBuilder> {
  public Long ret;

  public ByteString ctx;

  public LongValueReturnBuilder() {
  }

  @Override
  public FuncReturnXebe6f5450f3e935e build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnXebe6f5450f3e935e(ret, ctx, buildUnknownFields());
  }
}
