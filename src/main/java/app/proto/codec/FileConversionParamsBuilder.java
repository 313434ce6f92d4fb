/*
 * Collects input and output paths plus optional moltenCtx bytes and builds a FileConversionParams
 * message.
 */
package app.proto.codec;

import axon.proto.FileConversionParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileConversionParamsBuilder extends Message.Builder<FileConversionParams, FileConversionParamsBuilder> {
  public String inputPath;

  public String outputPath;

  public ByteString moltenCtx;

  @Override
  public FileConversionParams build() {
    // Both paths are required, and a null in either one throws with its proto name; moltenCtx may
    // remain null.
    if (inputPath == null || outputPath == null) {
      throw Internal.missingRequiredFields(inputPath, "input_path", outputPath, "output_path");
    }
    return new FileConversionParams(inputPath, outputPath, moltenCtx, buildUnknownFields());
  }
}
