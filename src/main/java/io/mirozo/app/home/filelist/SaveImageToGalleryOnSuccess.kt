/*
 * Copies a downloaded image into the gallery on the IO dispatcher, then reports the save, sets
 * downloadState and shows a toast. Success and failure both pass through a terminal state and drop
 * back to Idle after 500 ms, so observers see the outcome briefly. Any exception lands in the
 * catch block, which sets Failed, shows a toast and makes the same delayed reset.
 */
package io.mirozo.app.home.filelist

import android.support.v4.media.showToast
import android.support.v4.media.showToastRes

import app.lifecycle.AppContext

import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.home.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import java.io.File

internal suspend fun saveImageToGalleryOnSuccess(
    model: FileShareViewModel,
    filePath: String,
    imageFileName: String,
) {
    try {
        val file = File(filePath)

        // Save image to gallery
        val success =
            withContext(Dispatchers.IO) {
                model.saveFileToGallery(file, displayName = imageFileName)
            }

        if (success) {
            // The save is reported only when the gallery write returned true.
            model.reportDownloadSave(model.getFileExtension())
            model.downloadState.value = DownloadState.Success
            showToast(AppContext.getApplication(), "Saved to gallery")
        } else {
            model.downloadState.value = DownloadState.Failed("Failed to save to gallery")
            showToastRes(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast)
        }

        // Clean up temp file
        file.delete()

        // Reset to idle after a short delay
        delay(500)
        model.downloadState.value = DownloadState.Idle
    } catch (e: Exception) {
        logDebug("Failed to save image to gallery: ", e.message, "FileShareViewModel", null)
        // A null exception message becomes "Unknown error", so Failed always receives a string.
        model.downloadState.value = DownloadState.Failed(e.message ?: "Unknown error")
        showToastRes(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast)
        delay(500)
        model.downloadState.value = DownloadState.Idle
    }
}
