/*
 * Small tab actions: launch the attachment picker, ask the page view model to list the session
 * files, and log a click on the more button.
 */
package io.mirozo.app.home.task.tasktab

import androidx.activity.compose.ManagedActivityResultLauncher
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ChatPageClickType
import io.mirozo.app.home.page.viewmodel.PageViewModel

/**
 * 打开附件选择器
 */
internal fun openAttachmentPicker(
    attachmentLauncher: ManagedActivityResultLauncher<Unit, *>
) {
    // Unit is the only input; the picked result goes to the launcher's registered callback.
    attachmentLauncher.launch(Unit)
}

/**
 * 列出已上传的文件
 */
internal fun listUploadedFiles(
    pageViewModel: PageViewModel
) {
    pageViewModel.listCurrentSessionFiles()
}

/**
 * 记录“更多”按钮点击
 */
internal fun handleMoreClick(
    token: String?
) {
    AppLogEventSink.onEvent(
        "axon_mobile_chat_page_click",
        mapOf(
            "click" to ChatPageClickType.MORE.value,
            "task_token" to (token ?: "")
        )
    )
}
