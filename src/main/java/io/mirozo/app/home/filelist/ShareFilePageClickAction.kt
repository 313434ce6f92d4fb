/*
 * Builds the share-click handler for the share file page. It logs the same click event as the save
 * handler, but with the SHARE click type. It then launches the caller-supplied shareImage in scope
 * right away, with no gate in between.
 */
package io.mirozo.app.home.filelist

import android.content.Context
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ShareFileImageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Share click on the share file page: reports the click, then runs the share in the given scope
internal fun shareFilePageShareAction(
    taskToken: String?,
    driveToken: String?,
    shareFileImageType: ShareFileImageType,
    scope: CoroutineScope,
    context: Context,
    filePath: String,
    shareImage: suspend (Context, String) -> Unit,
): () -> Unit = {
    AppLogEventSink.onEvent(
        "axon_mobile_share_file_page_click",
        mutableMapOf<String, String>().apply {
            // Missing tokens are left out of the event properties.
            taskToken?.let { put("task_token", it) }
            driveToken?.let { put("drive_token", it) }
            put(
                "click",
                HomeBusinessMonitor.ShareFilePageClickType.SHARE.value
            )
            put(
                "image_type",
                shareFileImageType.value
            )
        }
    )
    scope.launch {
        // The share runs asynchronously, so the handler returns before sharing ends, and
        // cancelling scope cancels the share.
        shareImage(context, filePath)
    }
}
