/*
 * Reacts to lifecycle events by setting the chat view model's foreground flag. On pause it also
 * clears task persistence, unless a chat message is still running.
 */
package io.mirozo.app.home.task.tasktab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel
import io.mirozo.app.home.ui.ChatViewModel
import logging.Logger2

internal class TaskLifecycleObserver(
    val chatViewModel: ChatViewModel?,
    val listViewModel: RecentListViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every event is logged, including the ones the when below ignores.
        Logger2.log("TasksTabContent", "Lifecycle event: $event, chatViewModel=${chatViewModel != null}", null)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // 设置前台状态
                chatViewModel?.setForeground(true)
            }

            Lifecycle.Event.ON_PAUSE -> {
                // 设置后台状态
                chatViewModel?.setForeground(false)
                // 退出页面时：只有没有正在进行的聊天才清除持久化信息
                val messages = chatViewModel?.messages?.value ?: emptyList()
                // Status matching ignores case, so both "running" and "RUNNING" keep persistence,
                // and one such message is enough.
                val hasRunningMessage = messages.any { it.status.equals("running", ignoreCase = true) }
                if (hasRunningMessage) {
                    Logger2.log("TasksTabContent", "Has running messages, keeping task persistence", null)
                } else {
                    listViewModel.clearTaskPersistence()
                    Logger2.log("TasksTabContent", "No running messages, cleared task persistence", null)
                }

            }

            else -> {}
        }
    }
}
