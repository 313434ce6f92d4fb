/*
 * Global layout listener that, once the toast's root width is known or changes, aligns the icon
 * with the message text. When the message or the action wraps, it switches to a multi-line
 * background and a fixed shadow radius.
 */
package com.norriren.component.universe_design.toast

import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norriren.component.universe_design.radius.UDRadius
import com.norriren.component.universe_design.shadow.UDShadowLayout
import com.poligon.axon.R
import radius.FixedShadowRadius

public class ToastLayoutListener(
  private val controller: UDToastViewController,
  private val textView: TextView
) : ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Starts at 0, so the first layout pass with a nonzero width runs the adjustments, and passes
   * while the root is still 0 wide are skipped.
   */
  private var lastWidth = 0

  override public fun onGlobalLayout() {
    if (lastWidth == controller.rootView.width) return
    lastWidth = controller.rootView.width
    val rootView = controller.rootView
    val iconView = rootView.findViewById<ImageView>(R.id.ud_toast_icon)!!
    val layoutParams =
      iconView.layoutParams as LinearLayout.LayoutParams

    // 根据文本行数动态调整gravity
    if (rootView.findViewById<TextView>(R.id.ud_toast_text)!!.getLineCount() == 1) {
      layoutParams.gravity = Gravity.CENTER_VERTICAL
    } else {
      layoutParams.gravity = Gravity.TOP
    }
    // Assigning the params back makes the view request a new layout with the changed gravity.
    rootView.findViewById<ImageView>(R.id.ud_toast_icon)!!.layoutParams = layoutParams

    // 根据文本行数动态调整圆角
    if (rootView.findViewById<TextView>(R.id.ud_toast_text)!!.getLineCount() > 1 ||
      rootView.findViewById<TextView>(R.id.ud_toast_action)!!.getLineCount() > 1
    ) {
      rootView.findViewById<LinearLayout>(R.id.ud_toast_root)!!.setBackgroundResource(
          R.drawable.ud_bg_toast_multi_lines
      )
      val shadowLayout = rootView.findViewById<UDShadowLayout>(R.id.ud_toast_shadow)!!
      shadowLayout.shadowRadius =
          FixedShadowRadius(UDRadius.L.getRadiusSize(textView.context).toFloat(), 1)
    }
  }
}
