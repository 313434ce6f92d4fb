/*
 * Shows an OAuth error as a raw toast, preferring the error_description parameter over the error
 * string.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.assistant.data.BindingEvent

internal suspend fun ChannelBindingManager.showOAuthErrorToast(
    params: Map<String, String>,
    error: String
) {
    val message = params["error_description"] ?: error
    callback.sendBindingEvent(BindingEvent.ShowRawToast(message))
}
