/*
 * Runs the deferred binding result once, clears it, then ends loading.
 */
package io.mirozo.app.assistant.viewmodel

internal suspend fun ChannelBindingManager.finishLarkBindingTransition() {
    pendingResult?.invoke()
    pendingResult = null
    resetLoadingState()
}
