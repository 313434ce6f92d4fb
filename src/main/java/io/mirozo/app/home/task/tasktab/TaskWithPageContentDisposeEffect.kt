/*
 * Cleans up one ChatViewModel when its effect leaves composition. It detaches the chat from the
 * notification manager and the share view model, closes it, and logs its token.
 */
package io.mirozo.app.home.task.tasktab

import androidx.compose.runtime.DisposableEffectResult
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.home.notification.TaskNotificationManager
import io.mirozo.app.home.page.viewmodel.ShareViewModel
import io.mirozo.app.home.ui.ChatViewModel

internal class TaskWithPageContentDisposeEffect(
    private val chatViewModel: ChatViewModel?,
    private val taskNotificationManager: TaskNotificationManager,
    private val shareViewModel: ShareViewModel?
) : DisposableEffectResult {
    override fun dispose() {
        chatViewModel?.let {
            taskNotificationManager.detachChatViewModel(it)
            shareViewModel?.detachChatViewModel(it)
        }
        // Closing happens after both detaches. With a null chat view model nothing is detached or
        // closed, and only the log call runs.
        chatViewModel?.close()
        logError("Disposed chatViewModel for token: ", chatViewModel?.pageToken, "TasksTabContent", null)
    }
}
