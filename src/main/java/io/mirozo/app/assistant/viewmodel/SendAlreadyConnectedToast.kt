/*
 * Sends the AlreadyConnected toast resource with the channel type as its channelType format
 * argument, the same event runChannelBinding sends for an AlreadyBound result.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.appdebugger.singletonStringMap
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.BindingEvent

internal suspend fun ChannelBindingManager.sendAlreadyConnectedToast(channelType: String) {
    callback.sendBindingEvent(
        BindingEvent.ShowToast(
            messageResId = R.string.Axon_Assistant_AlreadyConnected_Toast,
            formatArgs = singletonStringMap("channelType", channelType)
        )
    )
}
