/*
 * Carries one recovery task's display data: the audio path, status, creation time and retry count.
 */
package io.mirozo.app.home.setting.audio

import com.bytedance.axon.axon_android.NoteRecoveryTaskStatus

data class RecoveryTaskUiModel(
    val taskId: String,
    val audioFilePath: String,
    val status: NoteRecoveryTaskStatus,
    val createdAt: Long,
    val retryCount: Int
)
