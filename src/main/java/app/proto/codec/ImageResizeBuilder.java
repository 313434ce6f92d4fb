/*
 * Builds an ImageResize request in which input_path, output_path and max_edge are required and
 * moltenContext is optional.
 */
package app.proto.codec;

import axon.proto.ImageResize;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ImageResizeBuilder extends Message.Builder<ImageResize, ImageResizeBuilder> {
  public String inputPath;

  public String outputPath;

  public Integer maxEdge;

  public ByteString moltenContext;

  @Override
  public ImageResize build() {
    String inputPath = this.inputPath;
    String outputPath = this.outputPath;
    Integer maxEdge = this.maxEdge;
    // maxEdge is a boxed Integer so that unset can be told apart from zero; a set value of 0
    // passes this check.
    if (inputPath == null || outputPath == null || maxEdge == null) {
      throw Internal.missingRequiredFields(inputPath, "input_path", outputPath, "output_path", maxEdge, "max_edge");
    }
    return new ImageResize(inputPath, outputPath, maxEdge, moltenContext, super.buildUnknownFields());
  }
}
