/*
 * Collects a count and optional context bytes, then builds a CountParams. It refuses to build
 * while count is unset.
 */
package app.proto.codec;

import axon.proto.CountParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CountParamsBuilder extends Message.Builder<CountParams, CountParamsBuilder> {
  public Integer count;
  public ByteString moltenCtx = null;

  @Override
  public final CountParams build() {
    Integer count = this.count;
    if (count != null) {
      return new CountParams(this.count, this.moltenCtx, buildUnknownFields());
    }
    // Reached only when count is null; Wire's helper names the missing "count" field in the
    // exception it returns for throwing.
    throw Internal.missingRequiredFields(count, "count");
  }
}
