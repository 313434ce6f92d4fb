/*
 * Builds the save-click handler for the share file page. Each call logs a share-page click event
 * tagged SAVE with the image type, then passes a save block to onTaskCreation, which decides
 * whether and when it runs. When that block runs, it launches saveImage on scope with the captured
 * context and file path.
 */
package io.mirozo.app.home.filelist

import android.content.Context
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ShareFileImageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Save click on the share file page: reports the click, then hands the save action to the caller
internal fun shareFilePageSaveAction(
    taskToken: String?,
    driveToken: String?,
    shareFileImageType: ShareFileImageType,
    onTaskCreation: (() -> Unit) -> Unit,
    scope: CoroutineScope,
    context: Context,
    filePath: String,
): () -> Unit = {
    AppLogEventSink.onEvent(
        "axon_mobile_share_file_page_click",
        mutableMapOf<String, String>().apply {
            // Null tokens are left out of the event map, not sent as empty values.
            taskToken?.let { put("task_token", it) }
            driveToken?.let { put("drive_token", it) }
            put(
                "click",
                HomeBusinessMonitor.ShareFilePageClickType.SAVE.value
            )
            put(
                "image_type",
                shareFileImageType.value
            )
        }
    )
    onTaskCreation {
        // Nothing is saved unless onTaskCreation invokes this block.
        scope.launch { saveImage(context, filePath) }
    }
}
