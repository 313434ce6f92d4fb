/*
 * Resolves a picked image's URI to a local path on the IO dispatcher, then starts the image upload
 * on the main dispatcher with the flag for whether the original image was chosen. A null path logs
 * an error and returns before any upload starts.
 */
package io.mirozo.app.home.page.attachment

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class AttachmentPickerHandlerUploadImage1(
    private val isOriginal: Boolean,
    private val uri: Uri,
    private val handler: AttachmentPickerHandler,
) {
    suspend operator fun invoke() {
        // Resolution runs on IO so the calling thread is not blocked while the path is found.
        val filePath = withContext(Dispatchers.IO) {
            AttachmentPickerHandlerUploadImage1FilePath1(handler, uri)()
        }
        if (filePath == null) {
            Logger2.error("AttachmentPickerHandler", "Failed to get file path from URI: $uri", null)
            return
        }

        Logger2.info(
            "AttachmentPickerHandler",
            "Uploading image: $filePath (isOriginal: $isOriginal)",
            null
        )
        // Upload the picked image with the original flag
        withContext(Dispatchers.Main) {
            AttachmentPickerHandlerUploadImage11(
                handler,
                filePath,
                isOriginal
            )()
        }
    }
}
