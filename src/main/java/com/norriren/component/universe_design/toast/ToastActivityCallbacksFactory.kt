/*
 * A singleton factory function that builds a fresh ToastActivityCallbacks on each invoke.
 */
package com.norriren.component.universe_design.toast

import kotlin.jvm.functions.Function0

internal object ToastActivityCallbacksFactory : Function0<ToastActivityCallbacks> {

  override operator fun invoke(): ToastActivityCallbacks = ToastActivityCallbacks()
}
