/*
 * Checks view-model and recording state together, then defers all follow-up work to the completion
 * lambda handed to closeSheet. Cancelling, confirming and clearing the captured context happen
 * there in that order.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel

/**
 * Once transcription is complete and recording has finished, closes the sheet and then
 * hands the transcript, duration, captured context and source id to [onRecordingConfirm].
 */
class RecordingFinishEffect(
    private val closeSheet: (() -> Unit) -> Unit,
    private val vmState: State<LongTranscribeUiState>,
    private val recordingState: MutableState<LongTranscribeRecordingState>,
    private val viewModel: LongTranscribeViewModel,
    private val onRecordingConfirm: ((String, Long, Any?, String?) -> Unit)?,
    private val capturedRecordingContext: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Needs both flags; completed transcription in any other recording state does nothing.
        if (vmState.value.isTranscriptionComplete && recordingState.value == LongTranscribeRecordingState.RECORDING_FINISH) {
            closeSheet {
                viewModel.cancelRecording()
                // Values are read from vmState after cancelRecording, not captured before closing;
                // a null callback skips confirm.
                onRecordingConfirm?.invoke(
                    vmState.value.asrText,
                    vmState.value.duration,
                    capturedRecordingContext.value,
                    vmState.value.sourceId,
                )
                // Clearing leaves null for the next recording's context.
                capturedRecordingContext.value = null
            }
        }
    }
}
