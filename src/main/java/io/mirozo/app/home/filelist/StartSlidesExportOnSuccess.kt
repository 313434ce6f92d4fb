/*
 * Finishes a successful slides export: copySlidesToTarget streams the exported file into targetUri
 * on the IO dispatcher and deletes the source afterwards, then the save is reported, downloadState
 * becomes Success and a completion toast is shown. An exception sets Failed and shows an error
 * toast instead.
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
 * Continuation of [startSlidesExport] inside `onSuccess`: copies to target URI,
 * reports metrics, and resets Idle.
 */
// From FileShareViewModel.startSlidesExport onSuccess
suspend fun startSlidesExportOnSuccess(
    model: FileShareViewModel,
    contentResolver: ContentResolver,
    targetUri: Uri,
    filePath: String,
) {
    try {
        withContext(Dispatchers.IO) {
            copySlidesToTarget(contentResolver, targetUri, filePath)
        }
        // The format is fixed as "pptx" rather than read from the model.
        model.reportDownloadSave("pptx")
        model.downloadState.value = DownloadState.Success
        android.support.v4.media.showToastRes(AppContext.getApplication(), R.string.Axon_Chat_DownloadCompleted_Toast)
        // Either result state stays for 500 ms before resetting to Idle.
        delay(500)
        model.downloadState.value = DownloadState.Idle
    } catch (e: Exception) {
        logDebug("Failed to copy exported file to target: ", e.message, "FileShareViewModel", null)
        model.downloadState.value = DownloadState.Failed(e.message ?: "Unknown error")
        android.support.v4.media.showToastRes(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast)
        delay(500)
        model.downloadState.value = DownloadState.Idle
    }
}
