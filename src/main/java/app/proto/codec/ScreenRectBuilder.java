/*
 * Builds a ScreenRect from four required doubles: origin x and y, width and height.
 */
package app.proto.codec;

import axon.proto.ScreenRect;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ScreenRectBuilder extends Message.Builder<ScreenRect, ScreenRectBuilder> {
  public Double originX;

  public Double originY;

  public Double width;

  public Double height;

  @Override
  public ScreenRect build() {
    Double originX = this.originX;
    Double originY = this.originY;
    Double width = this.width;
    Double height = this.height;
    if (originX == null || originY == null || width == null || height == null) {
      // The exception uses the proto names x and y rather than originX and originY; zero or
      // negative values are not checked.
      throw Internal.missingRequiredFields(originX, "x", originY, "y", width, "width", height, "height");
    }
    return new ScreenRect(originX, originY, width, height, super.buildUnknownFields());
  }
}
