/*
 * Builds FuncParamsInterval from intervalMin plus optional extra bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsInterval;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsIntervalBuilder
    extends Message.Builder<FuncParamsInterval, FuncParamsIntervalBuilder> {
  public Integer intervalMin;

  public ByteString extraBytes;

  @Override
  public FuncParamsInterval build() {
    // intervalMin is required, but only null is rejected; zero or negative values pass this check.
    if (intervalMin == null) {
      throw Internal.missingRequiredFields(intervalMin, "interval_min");
    }
    return new FuncParamsInterval(intervalMin, extraBytes, buildUnknownFields());
  }
}
