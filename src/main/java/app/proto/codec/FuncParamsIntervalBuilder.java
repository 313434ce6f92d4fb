package app.proto.codec;

import axon.proto.FuncParamsX5737abd0faab3cae;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsIntervalBuilder
    extends Message.Builder<FuncParamsX5737abd0faab3cae, FuncParamsIntervalBuilder> {
  public Integer intervalMin;

  public ByteString extraBytes;

  @Override
  public FuncParamsX5737abd0faab3cae build() {
    // intervalMin is required. Only null is rejected, so zero or negative minutes still build.
    if (intervalMin == null) {
      throw Internal.missingRequiredFields(intervalMin, "interval_min");
    }
    return new FuncParamsX5737abd0faab3cae(intervalMin, extraBytes, buildUnknownFields());
  }
}
