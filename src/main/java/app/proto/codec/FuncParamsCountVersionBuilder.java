/*
 * Builds FuncParamsX2ae5229bf6562703 from a count, a version and an optional payload.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2ae5229bf6562703;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsCountVersionBuilder
    extends Message.Builder<FuncParamsX2ae5229bf6562703, FuncParamsCountVersionBuilder> {
  public Integer count;

  public Long version;

  public ByteString payload;

  @Override
  public FuncParamsX2ae5229bf6562703 build() {
    // count and version must both be set. If both are null, one exception names both count and
    // version instead of stopping at the first.
    if (count == null
        || version == null) {
      throw Internal.missingRequiredFields(count, "count",
          version, "version");
    }
    return new FuncParamsX2ae5229bf6562703(count, version, payload, buildUnknownFields());
  }
}
