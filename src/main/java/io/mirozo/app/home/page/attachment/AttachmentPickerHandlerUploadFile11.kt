/*
 * Starts a file upload through the handler for a path that is already resolved.
 */
package io.mirozo.app.home.page.attachment

class AttachmentPickerHandlerUploadFile11(
    private val handler: AttachmentPickerHandler,
    private val filePath: String,
) {
    // Runs on the main dispatcher
    suspend operator fun invoke() {
        handler.startFileUpload(filePath)
    }
}
