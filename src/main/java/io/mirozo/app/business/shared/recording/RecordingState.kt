package io.mirozo.app.business.shared.recording

/**
 * The hold-to-talk overlay's state: recording, the finger held over the cancel zone, released and
 * finishing, transcription ended, or dismissed.
 */
enum class RecordingState {
    RECORDING,
    CANCEL_ZONE,
    RECORDING_FINISH,
    TRANSCRIPTION_END,
    DISMISSED,
}
