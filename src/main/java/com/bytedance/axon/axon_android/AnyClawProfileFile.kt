package com.bytedance.axon.axon_android

data class AnyClawProfileFile (
    var name: String,
    var path: String,
    var size: Int,
    var createdTime: Long,
    var modifiedTime: Long,
    var driveToken: String,
    var driveVersion: String,
    var chatToken: String,
    var content: String,
    var folderVisibility: String,
    var openUrl: String,
    var downloadUrl: String
) {
    /**
     * Copies each field into the matching snake_case proto field, passing sizes, timestamps and
     * URLs through without checks.
     */
    fun into(): axon.proto.AnyClawProfileFile {
        return axon.proto.AnyClawProfileFile(
    name = name,
    path = path,
    size = size,
    created_time = createdTime,
    modified_time = modifiedTime,
    drive_token = driveToken,
    drive_version = driveVersion,
    chat_token = chatToken,
    content = content,
    folder_visibility = folderVisibility,
    open_url = openUrl,
    download_url = downloadUrl
)
    }
}
