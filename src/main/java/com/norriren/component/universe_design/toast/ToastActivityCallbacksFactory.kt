package com.norriren.component.universe_design.toast

import callbacks.ActionCallback

internal object ToastActivityCallbacksFactory : ActionCallback<ToastActivityCallbacks> {

  /**
   * Each call creates a new instance, so every registration gets its own callbacks object.
   */
  override operator fun invoke(): ToastActivityCallbacks = ToastActivityCallbacks()
}
