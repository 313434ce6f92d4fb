package com.norriren.component.universe_design.toast

import callbacks.ActionCallback

internal class RemoveCallback(info: ToastHelper) : ActionCallback<Unit> {
  override operator fun invoke() {
    val toastQueue = ActionToastManager.toastQueue
    // Removes at most one null entry before the queue is read.
    toastQueue.remove(null)

    if (!toastQueue.isNullOrEmpty()) {
      val queue = toastQueue
      val firstToast: ToastHelper = queue.first
    }
  }
}
