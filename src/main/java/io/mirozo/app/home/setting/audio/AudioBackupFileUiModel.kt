/*
 * Holds one backup recording's file path, modified time and duration as display text, and its
 * session type.
 */
package io.mirozo.app.home.setting.audio

import com.bytedance.axon.axon_android.AsrSessionType

data class AudioBackupFileUiModel(
    val filePath: String,
    val modifiedTime: String,
    val durationLabel: String,
    val sessionType: AsrSessionType,
)
