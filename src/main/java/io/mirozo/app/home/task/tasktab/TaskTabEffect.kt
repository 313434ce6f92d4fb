/*
 * Composable effects tie view model wiring to composition. One attaches the chat view model to
 * sharing and notifications; the other registers a TaskLifecycleObserver.
 */
package io.mirozo.app.home.task.tasktab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.mirozo.app.home.notification.TaskNotificationManager
import io.mirozo.app.home.page.viewmodel.ShareViewModel
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel
import io.mirozo.app.home.ui.ChatViewModel

/**
 * 将 ChatViewModel 挂载到分享和通知管理器
 */
@Composable
internal fun AttachChatViewModelEffect(
    chatViewModel: ChatViewModel?,
    notificationManager: TaskNotificationManager,
    shareViewModel: ShareViewModel?
) {
    // When any key changes, the old effect's onDispose detaches the previous chat view model
    // before the new one is attached.
    DisposableEffect(chatViewModel, notificationManager, shareViewModel) {
        chatViewModel?.let {
            shareViewModel?.attachChatViewModel(it)
            notificationManager.attachChatViewModel(it)
        }
        onDispose {
            // Nothing was attached when chatViewModel was null, so nothing is detached.
            if (chatViewModel != null) {
                shareViewModel?.detachChatViewModel(chatViewModel)
                notificationManager.detachChatViewModel(chatViewModel)
            }
        }
    }
}

/**
 * 处理生命周期事件
 */
@Composable
internal fun LifecycleEventEffect(
    lifecycleOwner: LifecycleOwner,
    chatViewModel: ChatViewModel?,
    listViewModel: RecentListViewModel
) {
    DisposableEffect(chatViewModel, listViewModel, lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // Each run creates a fresh observer that captures the current view models. The old
        // observer is removed on dispose, so stale instances get no events.
        val observer = TaskLifecycleObserver(chatViewModel, listViewModel)
        lifecycle.addObserver(observer)


        // 初始状态：当前已 RESUMED 时设置为前台
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            chatViewModel?.setForeground(true)
        }


        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
