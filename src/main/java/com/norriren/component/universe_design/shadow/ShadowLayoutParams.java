package com.norriren.component.universe_design.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Every constructor leaves the dirty flags false; this class only ever sets them to true.
 */
public final class ShadowLayoutParams extends ViewGroup.MarginLayoutParams {
  public ShadowLayoutParams(int width, int height) {
    super(width, height);
  }

  /**
   * Creates a new set of layout parameters from the specified attributes set.
   *
   * @param c Context used to retrieve resources.
   * @param attrs XML attributes from which to read marginsand sizing information.
   */
  public ShadowLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }

  public ShadowLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }

  // Flags recording which margins were set explicitly.
  public boolean startDirty;
  public boolean marginsDirty;
  public boolean endDirty;
  public boolean allDirty;

  @Override
  public void setMarginStart(int start) {
    super.setMarginStart(start);
    // Layout direction 0 is left-to-right; in any other direction a start margin marks endDirty
    // instead.
    if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
      this.startDirty = true;
    } else {
      this.endDirty = true;
    }
  }

  @Override
  public void setMarginEnd(int end) {
    super.setMarginEnd(end);
    // In a direction other than 0, an end margin marks startDirty instead.
    if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
      this.endDirty = true;
    } else {
      this.startDirty = true;
    }
  }

  @Override
  public void setMargins(int left, int top, int right, int bottom) {
    super.setMargins(left, top, right, bottom);
    // Setting all four sides marks every flag at once.
    this.marginsDirty = true;
    this.allDirty = true;
    this.startDirty = true;
    this.endDirty = true;
  }

}
