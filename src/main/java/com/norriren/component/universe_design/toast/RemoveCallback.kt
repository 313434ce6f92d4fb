/*
 * A no-argument callback that removes nulls from the shared toast queue and reads the head element
 * when any entries remain.
 */
package com.norriren.component.universe_design.toast

import kotlin.jvm.functions.Function0

internal class RemoveCallback(info: ToastHelper) : Function0<Unit> {
  override operator fun invoke() {
    val toastQueue = ActionToastManager.toastQueue
    toastQueue.remove(null)

    if (!toastQueue.isNullOrEmpty()) {
      val queue = toastQueue
      val firstToast: ToastHelper = queue.first
    }
  }
}
