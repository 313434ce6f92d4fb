/*
 * Works as a send handler wherever a (String) -> Unit is expected. When called while a reply is
 * still generating, it does nothing unless forceSend is set. Otherwise it logs a click event, then
 * in the given scope clears the input, sends the text with the attachments and finally calls
 * onSent.
 */
package io.mirozo.app.home.page

import android.content.Context
import androidx.compose.runtime.State
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.ui.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendMessageAction(
    private val forceSend: Boolean,
    private val taskToken: String?,
    private val scope: CoroutineScope,
    private val isGenerating: State<Boolean>,
    private val clearInput: () -> Unit,
    private val attachments: List<AttachFileBaseEntity>,
    private val chatViewModel: ChatViewModel,
    private val onSent: () -> Unit,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (forceSend || !isGenerating.value) {
            val click = HomeBusinessMonitor.ChatPageClickType.SEND_MESSAGE
            // A null task token is logged as an empty string.
            AppLogEventSink.onEvent(
                "axon_mobile_chat_page_click",
                linkedMapOf("click" to click.value, "task_token" to (taskToken ?: ""))
            )

            // clearInput runs before sendMessage, and onSent only after sendMessage returns.
            scope.launch {
                clearInput()
                // The callback takes an m4a file path and returns what
                // AudioConverter.convertM4aToOpus yields for it with the stored context.
                chatViewModel.sendMessage(
                    message = text,
                    attachments = attachments,
                    m4aToOpusCallback = { m4aFilePath ->
                        world.mirozo.app.common.AudioConverter.convertM4aToOpus(
                            m4aFilePath,
                            context
                        )
                    }
                )
                onSent()
            }
        }
    }
}
