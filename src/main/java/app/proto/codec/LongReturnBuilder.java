/*
 * Wraps a required Long result and optional context bytes into a LongReturnFuncReturn.
 */
package app.proto.codec;

import axon.proto.LongReturnFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongReturnBuilder extends Message.Builder<LongReturnFuncReturn, LongReturnBuilder> {
  public Long ret;
  public ByteString moltenCtx;

  @Override
  public final LongReturnFuncReturn build() {
    Long l = this.ret;
    // The boxed Long tells unset apart from zero: ret = 0L builds normally, while null throws
    // naming "ret".
    if (l != null) {
      return new LongReturnFuncReturn(this.ret, this.moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(l, "ret");
  }
}
