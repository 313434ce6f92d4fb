/*
 * Logs a chat page click event, then runs the given action.
 */
package io.mirozo.app.home.task.tasktab

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ChatPageClickType

/**
 * 追踪聊天页面点击事件并执行回调
 */
internal fun trackChatPageClick(
    clickType: ChatPageClickType,
    taskToken: String?,
    onClick: () -> Unit
) {
    AppLogEventSink.onEvent(
        "axon_mobile_chat_page_click",
        mapOf(
            "click" to clickType.value,
            "task_token" to (taskToken ?: "")
        )
    )
    // Runs even when taskToken is null, which is logged as an empty string.
    onClick()
}
