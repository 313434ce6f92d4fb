/*
 * Hides the controller's root view with GONE, so the view leaves the layout as well as becoming
 * invisible.
 */
package com.norriren.component.universe_design.toast

import android.view.View
import kotlin.jvm.functions.Function0

internal class StartDismissAnimateCallback(
  private val controller: UDToastViewController
) : Function0<Unit> {
  override operator fun invoke() {
    controller.rootView.visibility = View.GONE
  }
}
