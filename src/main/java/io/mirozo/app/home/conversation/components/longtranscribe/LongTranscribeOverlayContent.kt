/*
 * Shows a full-screen recording sheet while a long transcription runs, and fills it with the text,
 * waveform amplitudes and duration taken from the current voiceprint state. Back presses and the
 * sheet's buttons go to private handlers. These either raise the shared showCancelDialog flag or
 * change the shared recordingState and pass pause, resume or stop on to VoiceprintViewModel. The
 * handlers write recordingState before calling the view model, so the sheet changes at once.
 * RecordingEventCollector writes the same state later, when events arrive from the recorder.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import io.mirozo.app.home.conversation.viewmodel.VoiceprintState
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import logging.Logger2

/**
 * Must be called inside an AnimatedVisibility content block because it extends
 * AnimatedVisibilityScope, although the body reads nothing from that scope.
 */
@Composable
fun AnimatedVisibilityScope.LongTranscribeOverlayContent(
    showCancelDialog: androidx.compose.runtime.MutableState<Boolean>,
    sheetTitle: String,
    useVoiceprint: Boolean,
    voiceprintViewModel: VoiceprintViewModel,
    confirmButtonConfig: FullScreenRecordingButtonConfig,
    voiceprintState: State<VoiceprintState>,
    recordingState: androidx.compose.runtime.MutableState<LongTranscribeRecordingState>,
) {
    // Back is always intercepted, so the system back gesture never closes the overlay directly; it
    // only asks for the cancel confirmation.
    BackHandler(enabled = true) {
        onBackPressed(showCancelDialog)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(id = io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_base)
            )
            .pointerInput(Unit) {
                detectTapGestures {
                    // Consume tap event to prevent passing through to underneath content
                }
            }
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reading voiceprintState.value inside the Box content makes this block recompose on every
        // voiceprint state change.
        val currentVoiceprint = voiceprintState.value

        // In short-channel mode a null shortChannelText is shown as empty. Otherwise the ASR
        // segment texts are joined with no separator, so segments "Hel" and "lo" give "Hello".
        val displayText = if (currentVoiceprint.isUsingShortChannel) {
            currentVoiceprint.shortChannelText ?: ""
        } else {
            currentVoiceprint.asrSegments.joinToString("") { it.text }
        }
        val currentRecordingState = recordingState.value

        // The sheet gets either plain text or segments, never both. With voiceprint on and the
        // short channel off, the transcript is empty and the raw segments are passed. In every
        // other case the text is passed and the segments are null.
        val audioWaveformText = if (currentVoiceprint.isUsingShortChannel || !useVoiceprint) {
            displayText
        } else {
            ""
        }
        val ricoSegments =
            if (useVoiceprint && !currentVoiceprint.isUsingShortChannel) {
                currentVoiceprint.asrSegments
            } else {
                null
            }

        FullScreenRecordingSheet(
            state = currentRecordingState,
            title = sheetTitle,
            transcript = audioWaveformText,
            segments = ricoSegments,
            waveform = currentVoiceprint.amplitudes,
            playhead = currentVoiceprint.amplitudeVersion,
            duration = currentVoiceprint.duration,
            sheetOffsetY = remember { Animatable(0f) },
            maxDragOffset = 0f,
            onSheetDrag = ::onValueChanged,
            onSheetDragEnd = { onEmptyAction() },
            onCancel = {
                onCancelClicked(showCancelDialog)
            },
            onPauseResume = {
                togglePause(voiceprintViewModel, recordingState)
            },
            onStop = {
                onStopClicked(voiceprintViewModel, recordingState)
            },
            config = confirmButtonConfig,
        )
    }
}

private fun onValueChanged(value: Float) {
    // This callback is required but we don't need to do anything here
}

private fun onEmptyAction() {
    // This callback is required but we don't need to do anything here
}

/**
 * Handle back button press - show cancel confirmation dialog
 */
private fun onBackPressed(
    showCancelDialog: androidx.compose.runtime.MutableState<Boolean>
) {
    Logger2.debug(
        "LongTranscribeFullScreenOverlay",
        "Back button pressed, showing cancel confirmation",
        null,
    )

    // Only sets the flag; whatever observes showCancelDialog shows the dialog and carries out the
    // cancel.
    showCancelDialog.value = true
}

private fun onCancelClicked(
    showCancelDialog: androidx.compose.runtime.MutableState<Boolean>
) {
    Logger2.info(
        "LongTranscribeFullScreenOverlay",
        "Cancel button clicked, showing cancel confirmation",
        null,
    )

    // Has the same effect as a back press: the cancel button only asks for confirmation and does
    // not stop anything itself.
    showCancelDialog.value = true
}

private fun togglePause(
    voiceprintViewModel: VoiceprintViewModel,
    recordingState: androidx.compose.runtime.MutableState<LongTranscribeRecordingState>
) {
    Logger2.info(
        "LongTranscribeFullScreenOverlay",
        "Pause/Resume button clicked",
        null,
    )

    // Any state other than PAUSED, including RECORDING_FINISH, is treated as running and gets
    // paused. The state is written before the view model is called, so the button flips at once. A
    // later Started event finds RECORDING and leaves it alone.
    if (recordingState.value == LongTranscribeRecordingState.PAUSED) {
        recordingState.value = LongTranscribeRecordingState.RECORDING
        voiceprintViewModel.resumeRecording()
    } else {
        recordingState.value = LongTranscribeRecordingState.PAUSED
        voiceprintViewModel.pauseRecording()
    }
}

private fun onStopClicked(
    voiceprintViewModel: VoiceprintViewModel,
    recordingState: androidx.compose.runtime.MutableState<LongTranscribeRecordingState>
) {
    Logger2.info(
        "LongTranscribeFullScreenOverlay",
        "Stop button clicked",
        null,
    )

    // The state is set before stopRecording is called. A Stopped event reaches the collector's
    // fallback branch, which does not change it.
    recordingState.value = LongTranscribeRecordingState.RECORDING_FINISH
    voiceprintViewModel.stopRecording()
}
