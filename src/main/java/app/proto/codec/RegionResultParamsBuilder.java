/*
 * Gathers a RegionCheckResult and optional context bytes, then builds FuncParamsX71f97b090aa09e0c
 * from them together with any unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX71f97b090aa09e0c;
import axon.proto.RegionCheckResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsX71f97b090aa09e0c. result is required, and context may stay null.
 */
public final class RegionResultParamsBuilder extends Message.Builder<FuncParamsX71f97b090aa09e0c, RegionResultParamsBuilder> {
  public RegionCheckResult result;

  public ByteString context;

  @Override
  public final FuncParamsX71f97b090aa09e0c build() {
    // build fails with an exception naming result when it is null, so no instance is made without
    // one.
    if (result == null) {
      throw Internal.missingRequiredFields(result, "result");
    }
    return new FuncParamsX71f97b090aa09e0c(result, context, buildUnknownFields());
  }
}
