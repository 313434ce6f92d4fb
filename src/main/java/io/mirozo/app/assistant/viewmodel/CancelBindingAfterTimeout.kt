/*
 * Waits five seconds, logs the timeout, then calls cancelBinding on the manager.
 */
package io.mirozo.app.assistant.viewmodel

import kotlinx.coroutines.delay
import logging.Logger2

internal suspend fun ChannelBindingManager.cancelBindingAfterTimeout() {
    delay(5000L)
    Logger2.info("ChannelBindingManager", "onAppReturnedFromBinding: 5s timeout, cancelling binding polling", null)
    cancelBinding()
}
