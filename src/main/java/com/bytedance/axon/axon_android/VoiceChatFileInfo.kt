/*
 * Mutable file record; into() copies its four fields, in declaration order, into the proto
 * message.
 */
package com.bytedance.axon.axon_android

data class VoiceChatFileInfo(
    var modifiedTime: String,
    var filePath: String,
    var durationLabel: String,
    var fileSize: Long,
) {
    fun into() = axon.proto.VoiceChatFileInfo(
        modifiedTime, filePath, durationLabel, fileSize,
    )
}
