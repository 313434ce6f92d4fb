/*
 * Returns the handler's local file path for a URI, or null. The image upload calls this on IO.
 */
package io.mirozo.app.home.page.attachment

import android.net.Uri

class AttachmentPickerHandlerUploadImage1FilePath1(
    private val handler: AttachmentPickerHandler,
    private val uri: Uri,
) {
    suspend operator fun invoke(): String? {
        return handler.getFilePathFromUri(uri)
    }
}
