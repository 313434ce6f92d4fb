/*
 * Holds the mutable fields of one recovery task. Its into() builds the generated
 * axon.proto.NoteRecoveryTaskInfo, copying the fields in constructor order and converting
 * sessionType and status with their own into().
 */
package com.bytedance.axon.axon_android

data class NoteRecoveryTaskInfo(var handleId: String, var audioFilePath: String, var sessionType: AsrSessionType, var createdAt: Long, var durationMs: Long, var status: NoteRecoveryTaskStatus, var retryCount: Int, var lastError: String?, var fileToken: String?, var memoId: String?) {
    fun into(): axon.proto.NoteRecoveryTaskInfo {
        return axon.proto.NoteRecoveryTaskInfo(handleId, audioFilePath, sessionType.into(), createdAt, durationMs, status.into(), retryCount, lastError, fileToken, memoId)
    }

}
