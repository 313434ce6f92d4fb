package com.norriren.component.universe_design.toast

import android.view.View
import callbacks.ActionCallback

internal class StartDismissAnimateCallback(
  private val controller: UDToastViewController
) : ActionCallback<Unit> {
  override operator fun invoke() {
    // GONE hides the toast view at once and also frees its layout space.
    controller.rootView.visibility = View.GONE
  }
}
