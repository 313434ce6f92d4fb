/*
 * Opens the completed binding's deeplink with its fallback URL, then reports binding success.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.assistant.data.BindingEvent
import io.mirozo.app.assistant.data.binding.BindingStartResult

internal suspend fun ChannelBindingManager.completeDeeplinkBinding(
    result: BindingStartResult.Completed,
    channelType: String,
    clawToken: String
) {
    // The !! throws on a null deeplink; runChannelBinding defers this call only when a deeplink
    // exists.
    callback.sendBindingEvent(BindingEvent.OpenUrl(result.deeplink!!, result.fallbackUrl))
    callback.onBindingSuccess(channelType, clawToken)
}
