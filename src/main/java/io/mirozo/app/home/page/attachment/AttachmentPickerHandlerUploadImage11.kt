/*
 * Starts an image upload through the handler for a resolved path and passes the original flag on
 * unchanged.
 */
package io.mirozo.app.home.page.attachment

class AttachmentPickerHandlerUploadImage11(
    private val handler: AttachmentPickerHandler,
    private val filePath: String,
    private val isOriginal: Boolean,
) {
    // Runs on the main dispatcher
    suspend operator fun invoke() {
        handler.startImageUpload(filePath, isOriginal)
    }
}
