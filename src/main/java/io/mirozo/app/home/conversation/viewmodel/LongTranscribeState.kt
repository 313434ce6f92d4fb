package io.mirozo.app.home.conversation.viewmodel

/**
 * 长录音状态
 */
data class LongTranscribeState(
    val asrText: String = "",
    val sourceId: String? = null,
    val amplitudes: List<Float> = emptyList(),
    val amplitudeVersion: Long = 0L,
    val duration: Int = 0,
    val isRecording: Boolean = false,
    val isPaused: Boolean = false,
    val isTranscriptionComplete: Boolean = false,
)
