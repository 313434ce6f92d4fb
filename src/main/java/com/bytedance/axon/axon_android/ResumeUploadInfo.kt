/*
 * Holds the state of an upload split into blocks that can be resumed. into() converts it to
 * axon.proto.ResumeUploadInfo by passing every field by position, in declaration order.
 */
package com.bytedance.axon.axon_android

data class ResumeUploadInfo (
    var uploadId: String,
    var filePath: String,
    var fileName: String,
    var fileSize: Long,
    var blockSize: Long,
    var totalBlocks: Int,
    var completedSeqs: List<Int>,
    var mountNodeToken: String,
    var mountPoint: String,
    var scene: String?,
) {
    fun into(): axon.proto.ResumeUploadInfo {
        // The arguments are positional, so their order must match the proto constructor's
        // parameters.
        return axon.proto.ResumeUploadInfo(
            this.uploadId,
            this.filePath,
            this.fileName,
            this.fileSize,
            this.blockSize,
            this.totalBlocks,
            this.completedSeqs,
            this.mountNodeToken,
            this.mountPoint,
            this.scene,
        )
    }
}
