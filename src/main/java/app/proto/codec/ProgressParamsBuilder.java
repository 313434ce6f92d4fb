/*
 * Builds a parameter message from a required Double progress and optional context bytes. build
 * throws, naming "progress", only when progress is null, so 0.0 counts as set.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0ed2264a0082c2d5;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class ProgressParamsBuilder extends Message.Builder<FuncParamsX0ed2264a0082c2d5, ProgressParamsBuilder> {
  public Double progress;

  public ByteString ctx;

  public ProgressParamsBuilder() {
  }

  @Override
  public FuncParamsX0ed2264a0082c2d5 build() {
    if (progress == null) {
      throw Internal.missingRequiredFields(progress, "progress");
    }
    return new FuncParamsX0ed2264a0082c2d5(progress, ctx, buildUnknownFields());
  }
}
