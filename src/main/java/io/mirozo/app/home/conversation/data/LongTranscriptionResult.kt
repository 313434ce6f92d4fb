package io.mirozo.app.home.conversation.data

/**
 * Data class for long transcription result.
 */
data class LongTranscriptionResult(
    val finalText: String,
    val sourceId: String?
)
