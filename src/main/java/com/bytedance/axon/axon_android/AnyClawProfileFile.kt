/*
 * Mutable record of a profile file's metadata and content, copied field for field into
 * axon.proto.AnyClawProfileFile.
 */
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
    fun into(): axon.proto.AnyClawProfileFile {
        // Arguments are positional, so their order must match the proto constructor's parameter
        // order exactly.
        return axon.proto.AnyClawProfileFile(
    name,
    path,
    size,
    createdTime,
    modifiedTime,
    driveToken,
    driveVersion,
    chatToken,
    content,
    folderVisibility,
    openUrl,
    downloadUrl
)
    }
}
