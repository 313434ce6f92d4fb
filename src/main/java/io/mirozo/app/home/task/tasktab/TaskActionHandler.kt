/*
 * The share and report handlers each log a chat page click event before calling their view model,
 * and a helper clears the uploaded-file state.
 */
package io.mirozo.app.home.task.tasktab

import androidx.compose.runtime.MutableState
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ChatPageClickType
import io.mirozo.app.home.page.ReportViewModel
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.page.viewmodel.ShareViewModel

// ========== 辅助函数 ==========

/**
 * 处理分享逻辑
 */
internal fun handleShare(
    token: String?,
    shareViewModel: ShareViewModel?
) {
    // A null token is logged as an empty string, and the event is sent even if shareViewModel is
    // null.
    AppLogEventSink.onEvent(
        "axon_mobile_chat_page_click",
        mapOf(
            "click" to ChatPageClickType.SHARE.value,
            "task_token" to (token ?: "")
        )
    )
    shareViewModel?.handleShare()
}

/**
 * 处理举报逻辑
 */
internal fun handleReport(
    token: String?,
    reportVM: ReportViewModel?
) {
    AppLogEventSink.onEvent(
        "axon_mobile_chat_page_click",
        mapOf(
            "click" to ChatPageClickType.REPORT.value,
            "task_token" to (token ?: "")
        )
    )
    // With a null reportVM the click is still logged, but no report sheet is shown.
    reportVM?.showReportSheet()
}

/**
 * 清除已上传文件列表
 */
internal fun clearUploadedFiles(
    pageViewModel: PageViewModel,
    showUploadedFiles: MutableState<Boolean>
) {

    // The uploaded file infos are cleared first, then the uploaded-files list is hidden.
    pageViewModel.clearUploadedFileInfos()
    showUploadedFiles.value = false

}
