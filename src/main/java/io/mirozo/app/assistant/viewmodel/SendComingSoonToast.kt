/*
 * Sends the ComingSoon toast resource, filling its channelType format argument with the given
 * channel type, and changes no manager state.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.appdebugger.singletonStringMap
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.BindingEvent

internal suspend fun ChannelBindingManager.sendComingSoonToast(channelType: String) {
    callback.sendBindingEvent(
        BindingEvent.ShowToast(
            messageResId = R.string.Axon_Assistant_ComingSoon_Toast,
            formatArgs = singletonStringMap("channelType", channelType)
        )
    )
}
