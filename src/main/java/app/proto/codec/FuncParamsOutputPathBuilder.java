/*
 * Wraps a required output path string and optional ctx bytes into a FuncParamsX14a62da439a323e0
 * message.
 */
package app.proto.codec;

import axon.proto.FuncParamsX14a62da439a323e0;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsOutputPathBuilder extends Message.Builder<FuncParamsX14a62da439a323e0, FuncParamsOutputPathBuilder> {
  public String outputPath;

  public ByteString ctx;

  /**
   * Throws when outputPath is null; the path is not otherwise validated.
   */
  @Override
  public final FuncParamsX14a62da439a323e0 build() {    if (outputPath == null) {
      throw Internal.missingRequiredFields(outputPath, "output_path");
    }
    return new FuncParamsX14a62da439a323e0(outputPath, ctx, buildUnknownFields());
  }
}
