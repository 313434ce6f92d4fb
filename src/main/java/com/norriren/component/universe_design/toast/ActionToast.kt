/*
 * Builds a Toast whose view is the layout inflated by UDToastViewController, placed 128dp above
 * the bottom. The setText overrides write into that inflated text view. show() patches internal
 * toast fields by reflection on API 25, ties any animated icon to attachment and caps the text
 * width from dimension resources. It then registers a listener that adjusts the icon gravity and
 * corners after layout.
 */
package com.norriren.component.universe_design.toast

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Handler
import android.support.v4.media.session.ReflectionUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bytedance.monitor.collector.CloseTask
import com.poligon.axon.R
import app.push.handler.ProcessMessageHandler
import util.DimenUtils

/**
 * 当使用 setView(View view) 自定义布局时
 * 因为没有针对 View 做限制，自定义了内容较多的布局会出现无法完全展示的情况
 * 本类主要负责约束 Toast 的最大宽度与 Toast 的相关位置
 */
public class ActionToast(context: Context) : Toast(context) {

  /**
   * Every findViewById below goes through this root, so the layout must contain ud_toast_text,
   * ud_toast_icon and ud_toast_action, or the !! calls throw.
   */
  public val controller: UDToastViewController = UDToastViewController(context)

  init {
    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    view = controller.rootView
    // The y offset converts 128dp to pixels at the current density: at density 2.0 it is 256 px,
    // truncated by toInt().
    setGravity(
      Gravity.BOTTOM,
      0,
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128f, displayMetrics).toInt()
    )
  }

  /**
   * Resolves the string with the controller's context and puts it in the custom text view, not in
   * a default toast message.
   */
  override public fun setText(resId: Int) {
    val text = controller.context.getString(resId)
    controller.rootView.findViewById<TextView>(R.id.ud_toast_text)!!.text = text
  }

  override fun setText(s: CharSequence) {
    controller.rootView.findViewById<TextView>(R.id.ud_toast_text)!!.text = s
  }

  override fun show() {
    // On API 25, replace the toast's internal show runnable and, if that fails, its handler callback via reflection
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
      try {
        // Any failing reflective step is caught below and only printed, so show() still goes on to
        // layout and display.
        val mTN = ReflectionUtils.getFieldValue(this, "mTN")
        var flag = true
        if (mTN != null) {
          val mShow = ReflectionUtils.getFieldValue(mTN, "mShow")
          if (mShow != null && mShow is Runnable) {
            // A successful set clears flag. The handler callback is replaced only when mShow was
            // missing, was not a Runnable, or could not be set.
            flag = !ReflectionUtils.setFieldValue(mTN, "mShow", CloseTask(mShow, 6))
          }
          if (flag) {
            val mHandler = ReflectionUtils.getFieldValue(mTN, "mHandler")
            if (mHandler != null && mHandler is Handler) {
              ReflectionUtils.setFieldValue(mHandler, "mCallback", ProcessMessageHandler(mHandler, 1))
            }
          }
        }
      } catch (e: Throwable) {
        e.printStackTrace()
      }
    }

    // Bind Animation
    val rootView = controller.rootView
    val iconView = rootView.findViewById<ImageView>(R.id.ud_toast_icon)!!

    @Suppress("USELESS_CAST")
    val drawable = iconView.drawable
    // Only an Animatable icon drawable gets the attach listener, which starts it on attach and
    // stops it on detach.
    var animatedDrawable = if (drawable is Animatable) drawable else null as Animatable?
    if (animatedDrawable != null) {
      rootView
        .addOnAttachStateChangeListener(AnimatableAttachListener(animatedDrawable, controller));
    }

    val textView = rootView.findViewById<TextView>(R.id.ud_toast_text)!!
    textView.setGravity(Gravity.START)

    // TextView 布局原则是能填充布局就填充
    // Action Toast 期望填充时可以撑满最大宽度，但是当内容不足时也应该显示
    val context = controller.context
    // Text width = max width - 2 × horizontal padding, minus icon size plus gap if the icon is
    // visible, and minus 2 × divider padding, the divider and the capped action text width if the
    // action is visible. For example, 300 - 2×16 = 268, and with a visible icon 268 - (20+8) =
    // 240.
    var availableWidth = DimenUtils.getDimenPixelSize(context, R.dimen.ud_toast_max_wight) -
        DimenUtils.getDimenPixelSize(context, R.dimen.ud_toast_padding_horizontal) * 2
    if (rootView.findViewById<ImageView>(R.id.ud_toast_icon)!!.visibility == View.VISIBLE) {
      availableWidth -= DimenUtils.getDimenPixelSize(context, R.dimen.ud_toast_icon_size) +
          DimenUtils.getDimenPixelSize(context, R.dimen.ud_toast_padding_icon_text)
    }
    if (rootView.findViewById<TextView>(R.id.ud_toast_action)!!.visibility == View.VISIBLE) {
      availableWidth -= DimenUtils.getDimenPixelSize(context, R.dimen.ud_toast_padding_action_divider) * 2 +
          DimenUtils.getDimenPixelSize(context, R.dimen.ud_toast_divider_size)

      val actionMaxWight = DimenUtils.getDimenPixelSize(context, R.dimen.ud_toast_action_max_wight)
      availableWidth -= Math.min(
          rootView.findViewById<TextView>(R.id.ud_toast_action)!!
            .paint
            .measureText(rootView.findViewById<TextView>(R.id.ud_toast_action)!!.text.toString())
            .toInt(),
          actionMaxWight
        )
    }

    textView.maxWidth = availableWidth
    // The listener acts only when the root width changes, so repeated layout passes at the same
    // width do nothing.
    rootView.findViewById<TextView>(R.id.ud_toast_text)!!.viewTreeObserver.addOnGlobalLayoutListener(
        ToastLayoutListener(controller, textView)
    )
    super.show()
  }
}
