package io.mirozo.app.home.notes.data

/**
 * Events emitted when note recovery tasks change state.
 */
sealed class RecoveryEvent {
    /** Emitted when a new audio recovery task is added (audio saving started) */
    data object AudioSaving : RecoveryEvent()

    /** Emitted when an audio recovery task completes */
    data object AudioUploaded : RecoveryEvent()
}
