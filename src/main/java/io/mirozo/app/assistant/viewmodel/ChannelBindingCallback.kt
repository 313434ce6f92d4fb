/*
 * Exposes the page state and connected channel set a binding flow reads, plus suspend hooks for
 * binding success and binding events.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.BindingEvent

interface ChannelBindingCallback {
    val pageState: AssistantPageState
    val connectedChannels: Set<String>
    suspend fun onBindingSuccess(channelType: String, clawToken: String)
    suspend fun sendBindingEvent(event: BindingEvent)
}
