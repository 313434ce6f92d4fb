/*
 * Immutable value that holds one file's path, display texts for modified time and duration, and
 * its size.
 */
package io.mirozo.app.appdebugger.viewmodel

data class VoiceChatFileUiModel(
    val filePath: String,
    val modifiedTime: String,
    val durationLabel: String,
    val fileSize: Long
)
