/*
 * Closes the delete dialog. For a known token, it then logs a delete click, deletes the document
 * through the list view model and leaves the detail view.
 */
package io.mirozo.app.home.task.tasktab

import androidx.compose.runtime.MutableState
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ChatPageClickType
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel

// ========== 辅助函数 ==========

/**
 * 处理删除任务逻辑
 */
internal fun handleDeleteTask(
    token: String?,
    showDeleteDialog: MutableState<Boolean>,
    listViewModel: RecentListViewModel,
    onBackFromDetail: () -> Unit
)   {
    // 关闭删除对话框
    showDeleteDialog.value = false
    // A null token only closes the dialog: nothing is logged, deleted or navigated.
    if (token != null) {
        AppLogEventSink.onEvent(
            "axon_mobile_chat_page_click",
            mapOf(
                "click" to ChatPageClickType.DELETE.value,
                "task_token" to token
            )
        )
        listViewModel.deleteDocument(token)
        onBackFromDetail()
    }
}
