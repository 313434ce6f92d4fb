/*
 * Holds one attachment's display state and derives uploading, parsing and failed flags from its
 * upload status. A new entry starts as PENDING with zero progress.
 */
package io.mirozo.app.home.page.attachment

import io.mirozo.app.home.page.viewmodel.PageViewModel

data class AttachmentDisplayInfo(
    val id: String,
    val fileName: String,
    val fileType: PageViewModel.AttachmentType,
    val localFilePath: String?,
    val uploadStatus: AttachmentUploadStatus = AttachmentUploadStatus.PENDING,
    val uploadProgress: Int = 0,
) {
    // Parsing counts as still uploading
    val isUploading: Boolean
        get() = uploadStatus == AttachmentUploadStatus.UPLOADING || uploadStatus == AttachmentUploadStatus.PARSING
    /**
     * A parsing attachment reports both isParsing and isUploading as true.
     */
    val isParsing: Boolean
        get() = uploadStatus == AttachmentUploadStatus.PARSING
    val isFailed: Boolean
        get() = uploadStatus == AttachmentUploadStatus.FAILED
}
