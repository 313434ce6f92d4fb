/*
 * Stop handler: each call logs a stop-message click with the task token (empty when null), then
 * launches stopMessage in the given scope. Unlike sending, it does not check the generation state.
 */
package io.mirozo.app.home.page

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.ui.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// TODO: make this as a common logic
class StopMessageAction(
    private val taskToken: String?,
    private val scope: CoroutineScope,
    private val chatViewModel: ChatViewModel
) : () -> Unit {
    override fun invoke() {
        val click = HomeBusinessMonitor.ChatPageClickType.STOP_MESSAGE
        AppLogEventSink.onEvent(
            "axon_mobile_chat_page_click",
            linkedMapOf("click" to click.value, "task_token" to (taskToken ?: ""))
        )

        // The event is logged before the stop request runs, whatever its outcome.
        scope.launch {
            chatViewModel.stopMessage()
        }
    }
}
