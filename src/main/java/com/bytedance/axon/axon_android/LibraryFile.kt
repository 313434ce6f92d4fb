/*
 * Mutable library-file record; into() builds the matching axon.proto.LibraryFile.
 */
package com.bytedance.axon.axon_android

data class LibraryFile(
    var id: String,
    var md5: String,
    var name: String,
    var displayName: String,
    var fileType: FileType,
    var previewUrl: String?,
    var driveToken: String?,
    var path: String?,
    var pageToken: String,
    var openUrl: String,
    var downloadUrl: String,
) {
    fun into(): axon.proto.LibraryFile {
        // The arguments are positional, so their order must match the proto constructor. Nullable
        // fields pass null through, and fileType is converted by its own into().
        return axon.proto.LibraryFile(
            id,
            md5,
            name,
            displayName,
            fileType.into(),
            previewUrl,
            driveToken,
            path,
            pageToken,
            openUrl,
            downloadUrl,
        )
    }
}
