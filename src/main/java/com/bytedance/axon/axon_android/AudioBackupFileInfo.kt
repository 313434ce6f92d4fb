/*
 * Describes one backed-up audio recording and converts it to axon.proto.AudioBackupFileInfo; a
 * null memoId or recoveryTask stays null.
 */
package com.bytedance.axon.axon_android

data class AudioBackupFileInfo(
    var modifiedTime: String,
    var filePath: String,
    var durationLabel: String,
    var sessionType: AsrSessionType,
    var memoId: String?,
    var recoveryTask: NoteRecoveryTaskInfo?) {
    fun into(): axon.proto.AudioBackupFileInfo = axon.proto.AudioBackupFileInfo(
        this.modifiedTime,
        this.filePath,
        this.durationLabel,
        this.sessionType.into(),
        this.memoId,
        this.recoveryTask?.into())
}
