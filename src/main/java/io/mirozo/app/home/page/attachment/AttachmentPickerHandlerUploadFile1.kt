/*
 * Resolves a picked file's URI to a local path, then starts the file upload on the main
 * dispatcher. If no path is found, it logs an error and starts no upload.
 */
package io.mirozo.app.home.page.attachment

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class AttachmentPickerHandlerUploadFile1(
    private val handler: AttachmentPickerHandler,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        // Path resolution runs on the caller's dispatcher, and only the upload start switches to
        // Main.
        val filePath = handler.getFilePathFromUri(uri)
        if (filePath != null) {
            Logger2.info("AttachmentPickerHandler", "Uploading file: $filePath", null)
            withContext(Dispatchers.Main) {
                AttachmentPickerHandlerUploadFile11(
                    handler, filePath
                )()
            }
        } else {
            Logger2.error("AttachmentPickerHandler", "Failed to get file path from URI: $uri", null)
        }
    }
}
