/*
 * A plain View that paints a rounded rectangle behind a UDShadowLayout's content, reading the
 * rectangle, radius and paint from that layout on every draw.
 */
package com.norriren.component.universe_design.shadow

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.view.View

/**
 * 阴影图层
 */
public class ShadowView(
  private val layout: UDShadowLayout,
  context: Context
) : View(context) {

  init {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      setLayerType(LAYER_TYPE_SOFTWARE, null)
    }
  }

  override fun onDraw(canvas: Canvas) {
    // Nothing is painted until the layout has a child at index 1. The resolved radius is then used
    // for both the x and y corner radii.
    if (layout.getChildAt(1) != null) {
      val shadowRadius = layout.shadowRadius
      val radius = (shadowRadius.resolve(context)).toFloat()
      canvas.drawRoundRect(layout.rect, radius, radius, layout.shadowPaint())
    }
    super.onDraw(canvas)
  }
}
