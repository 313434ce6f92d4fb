/*
 * Copies an exported document to the chosen URI on the IO dispatcher and reports the save with an
 * extension. It then shows Success and a toast, and returns to Idle after 500 ms. Any exception
 * instead shows Failed with its message and an error toast, and also returns to Idle after 500 ms.
 */
package io.mirozo.app.home.filelist

import android.content.ContentResolver
import android.net.Uri
import com.bytedance.axon.axon_android.FileExportType
import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.home.R
import app.lifecycle.AppContext
import android.support.v4.media.showToastRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun FileShareViewModel.startDocExportSuccess(
    exportType: FileExportType,
    extension: String,
    contentResolver: ContentResolver,
    targetUri: Uri,
    filePath: String,
) {
    try {
        withContext(Dispatchers.IO) {
            copyFileToUri(contentResolver, targetUri, filePath)
        }
        // Pdf reports "pdf" and Word reports "doc". Any other type reports the extension argument
        // as given, so a call with "png" reports "png".
        val ext = when (exportType) {
            FileExportType.Pdf -> "pdf"
            FileExportType.Word -> "doc"
            else -> extension
        }
        reportDownloadSave(ext)

        downloadState.value = DownloadState.Success
        showToastRes(AppContext.getApplication(), R.string.Axon_Chat_DownloadCompleted_Toast)
        delay(500)
        downloadState.value = DownloadState.Idle
    } catch (e: Exception) {
        logDebug("Failed to copy exported doc to target: ", e.message, "FileShareViewModel", null)
        // A null exception message is shown as "Unknown error".
        downloadState.value = DownloadState.Failed(e.message ?: "Unknown error")
        showToastRes(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast)
        // Auto-transition to Idle after showing error
        delay(500)
        downloadState.value = DownloadState.Idle
    }
}
