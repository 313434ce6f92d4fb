/*
 * Finishes a successful download: the copy to targetUri runs on the IO dispatcher, then the save
 * is reported with the model's file extension, downloadState becomes Success and a completion
 * toast is shown. Any exception thrown along the way instead sets Failed and shows an error toast.
 */
package io.mirozo.app.home.filelist

import android.content.ContentResolver
import android.net.Uri
import app.lifecycle.AppContext
import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Continuation of [startDownload] after `onSuccess`: copies the downloaded file to `targetUri`.
 */
// From FileShareViewModel.startDownload onSuccess
suspend fun startDownloadOnSuccess(
    model: FileShareViewModel,
    contentResolver: ContentResolver,
    targetUri: Uri,
    filePath: String,
) {
    try {
        // withContext suspends until the copy returns, so no state changes before the copy ends.
        withContext(Dispatchers.IO) {
            copyFileToUri(contentResolver, targetUri, filePath)
        }
        model.reportDownloadSave(model.getFileExtension())
        model.downloadState.value = DownloadState.Success
        android.support.v4.media.showToastRes(AppContext.getApplication(), R.string.Axon_Chat_DownloadCompleted_Toast)
        delay(500)
        model.downloadState.value = DownloadState.Idle
    } catch (e: Exception) {
        logDebug("Failed to copy file to target: ", e.message, "FileShareViewModel", null)
        // A null exception message is replaced with "Unknown error".
        model.downloadState.value = DownloadState.Failed(e.message ?: "Unknown error")
        android.support.v4.media.showToastRes(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast)
        delay(500)
        model.downloadState.value = DownloadState.Idle
    }
}
