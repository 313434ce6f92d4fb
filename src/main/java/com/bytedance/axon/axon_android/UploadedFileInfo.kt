/*
 * Holds an uploaded file's token, name, size and image flag, and converts them to the proto
 * message of the same name.
 */
package com.bytedance.axon.axon_android

data class UploadedFileInfo(
    var fileToken: String,
    var fileName: String,
    var fileSize: Long,
    var isImage: Boolean,
) {
    fun into(): axon.proto.UploadedFileInfo =
        axon.proto.UploadedFileInfo(
            fileToken, fileName, fileSize, isImage,
        )
}
