/*
 * Starts the Animatable on each attach of the toast view. On detach it stops the animation and
 * removes itself from the controller's root view.
 */
package com.norriren.component.universe_design.toast

import android.graphics.drawable.Animatable
import android.view.View

public class AnimatableAttachListener(
  private val animatable: Animatable,
  private val controller: UDToastViewController
) : View.OnAttachStateChangeListener {
  override fun onViewDetachedFromWindow(v: View) {
    animatable.stop()
    controller.rootView.removeOnAttachStateChangeListener(this)
  }

  override fun onViewAttachedToWindow(v: View) {
    animatable.start()
  }
}
