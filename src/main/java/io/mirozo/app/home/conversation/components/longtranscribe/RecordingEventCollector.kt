/*
 * Turns recording events from a flow into changes of the recordingState that the overlay also
 * writes. Each emit logs the event and the current state, then changes the state only for certain
 * transitions. Paused always sets PAUSED. Started and PhoneCallEnded move PAUSED back to
 * RECORDING, and PhoneCallStarted moves RECORDING to PAUSED. Every other event leaves the state as
 * it is.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.runtime.MutableState
import io.mirozo.app.home.conversation.viewmodel.RecordingEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

/**
 * Custom FlowCollector for RecordingEvent that manages recording state.
 */
internal class RecordingEventCollector(
    private val recordingState: MutableState<LongTranscribeRecordingState>
) : FlowCollector<RecordingEvent> {
    override suspend fun emit(value: RecordingEvent) {
        val currentEvent = value
        // This snapshot is used only for the log line; each branch reads recordingState.value
        // again before deciding.
        val currentState = recordingState.value
        Logger2.info(
            "LongTranscribeFullScreenOverlay",
            "Received recording event: $currentEvent, current recordingState: $currentState",
            null,
        )

        when (currentEvent) {
            is RecordingEvent.Started -> {
                // Started only resumes from PAUSED. If the state is already RECORDING, for example
                // after togglePause changed it, or it is RECORDING_FINISH, nothing changes.
                if (recordingState.value == LongTranscribeRecordingState.PAUSED) {
                    Logger2.info(
                        "LongTranscribeFullScreenOverlay",
                        "RecordingEvent.Started: changing state to RECORDING",
                        null,
                    )

                    recordingState.value = LongTranscribeRecordingState.RECORDING
                }
            }

            is RecordingEvent.Paused -> {
                Logger2.info(
                    "LongTranscribeFullScreenOverlay",
                    "RecordingEvent.Paused: changing state to PAUSED",
                    null,
                )

                // Applied from any state with no guard, so a pause that togglePause already
                // reflected is written again with the same value.
                recordingState.value = LongTranscribeRecordingState.PAUSED
            }

            is RecordingEvent.PhoneCallStarted -> {
                Logger2.info(
                    "LongTranscribeFullScreenOverlay",
                    "RecordingEvent.PhoneCallStarted received",
                    null,
                )
                // Reflect the paused state when a phone call starts during recording
                if (recordingState.value == LongTranscribeRecordingState.RECORDING) {
                    Logger2.info(
                        "LongTranscribeFullScreenOverlay",
                        "PhoneCallStarted: changing state to PAUSED",
                        null,
                    )

                    // Only RECORDING becomes PAUSED, so a call during a session that is already
                    // paused or finished leaves the state unchanged.
                    recordingState.value = LongTranscribeRecordingState.PAUSED
                }
            }

            is RecordingEvent.PhoneCallEnded -> {
                Logger2.info(
                    "LongTranscribeFullScreenOverlay",
                    "RecordingEvent.PhoneCallEnded received",
                    null,
                )
                // Reflect the recording state again when a phone call ends while paused
                if (recordingState.value == LongTranscribeRecordingState.PAUSED) {
                    Logger2.info(
                        "LongTranscribeFullScreenOverlay",
                        "PhoneCallEnded: changing state to RECORDING",
                        null,
                    )

                    // Any PAUSED state resumes here, whether the call or the user paused it,
                    // because recordingState does not record why it was paused.
                    recordingState.value = LongTranscribeRecordingState.RECORDING
                }
            }

            else -> {
                // Other events (such as Stopped) need no state changes here
                Logger2.info(
                    "LongTranscribeFullScreenOverlay",
                    "Other event (Stopped): no action needed",
                    null,
                )
            }
        }
    }
}
