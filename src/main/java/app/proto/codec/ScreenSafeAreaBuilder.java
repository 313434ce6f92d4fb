/*
 * Builds a ScreenSafeArea from five Double measurements and two ScreenRect areas, and all seven
 * fields are required.
 */
package app.proto.codec;

import axon.proto.ScreenRect;
import axon.proto.ScreenSafeArea;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ScreenSafeAreaBuilder extends Message.Builder<ScreenSafeArea, ScreenSafeAreaBuilder> {
  public Double width;
  
  public Double height;
  
  public Double scaleFactor;
  
  public Double menuBarHeight;
  
  public Double notchWidth;
  
  public ScreenRect auxTopLeft;
  
  public ScreenRect auxTopRight;
  
  @Override
  public final ScreenSafeArea build() {
    // Each boxed Double is only null-checked, so 0.0, negative and NaN values all pass, and both
    // ScreenRect fields must also be present. Leaving auxTopRight unset throws naming
    // aux_top_right.
    if (this.width == null || this.height == null || this.scaleFactor == null || this.menuBarHeight == null || this.notchWidth == null || this.auxTopLeft == null || this.auxTopRight == null)
      throw Internal.missingRequiredFields(this.width, "width", this.height, "height", this.scaleFactor, "scale_factor", this.menuBarHeight, "menu_bar_height", this.notchWidth, "notch_width", this.auxTopLeft, "aux_top_left", this.auxTopRight, "aux_top_right"); 
    // Arguments follow the field declaration order, with the builder's unknown fields last.
    return new ScreenSafeArea(this.width, this.height, this.scaleFactor, this.menuBarHeight, this.notchWidth, this.auxTopLeft, this.auxTopRight, buildUnknownFields());
  }
}
