/*
 * Lays out one row that shows either a text-input bar or a voice-recording bar, chosen by
 * isInputMode. Parameters are forwarded to InputModeBar or VoiceModeBar, so the caller owns all
 * state (text, mode, recording, paused and loading flags) and updates it through the callbacks. T
 * only types the value passed to onRecordingStateChange.
 */
package io.mirozo.app.business.shared.recording

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import io.mirozo.app.commonui.R

/**
 * Generic over an enum so each caller reports its own recording-state values through
 * onRecordingStateChange; both bars get the same recording callbacks, so recording works from
 * either mode.
 */
@Composable
fun <T : Enum<T>> RecordingInputBar(
    modifier: Modifier = Modifier,
    isInputMode: Boolean,
    onSwitchToInput: () -> Unit,
    onSwitchToVoice: () -> Unit,
    inputText: String,
    onInputTextChange: (String) -> Unit,
    inputPlaceholder: String,
    showSend: Boolean,
    onSend: () -> Unit,
    focusRequester: FocusRequester? = null,
    trailingModifier: Modifier = Modifier,
    outputTransformation: OutputTransformation? = null,
    maxLength: Int = R.drawable.mino_icon_arrow_up_outlined,
    allowSwitch: Boolean = true,
    isLoading: Boolean = false,
    onCancel: () -> Unit = {},
    onRecordingStart: () -> Unit,
    onRecordingStateChange: (T) -> Unit,
    onRecordingFinish: (String) -> Unit,
    onRecordingCancel: () -> Unit,
    onOverlayCancel: () -> Unit = {},
    isPaused: Boolean = false,
    onSendAction: () -> Unit = {},
    isEnabled: Boolean = true,
    isRecording: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only one bar is in composition at a time, so switching modes disposes the other bar and
        // anything it remembers.
        if (isInputMode) {
            // weight(1f) inside the Row makes the bar fill the remaining width. This bar gets
            // every parameter except onSwitchToInput.
            InputModeBar(
                modifier = Modifier.weight(1f),
                trailingModifier = trailingModifier,
                inputText = inputText,
                onInputTextChange = onInputTextChange,
                showSend = showSend,
                onSend = onSend,
                onSwitchToVoice = onSwitchToVoice,
                focusRequester = focusRequester,
                inputPlaceholder = inputPlaceholder,
                outputTransformation = outputTransformation,
                maxLength = maxLength,
                allowSwitch = allowSwitch,
                isLoading = isLoading,
                onCancel = onCancel,
                onRecordingStart = onRecordingStart,
                onRecordingStateChange = onRecordingStateChange,
                onRecordingFinish = onRecordingFinish,
                onRecordingCancel = onRecordingCancel,
                onOverlayCancel = onOverlayCancel,
                isPaused = isPaused,
                onSendAction = onSendAction,
                isEnabled = isEnabled,
                isRecording = isRecording
            )
        } else {
            // No text-field parameters reach this bar; isPaused arrives as isOverlayPausedState
            // and onSendAction as onSend, so the caller's onSend is used only in input mode.
            VoiceModeBar(
                modifier = Modifier.weight(1f),
                onSwitchToInput = onSwitchToInput,
                onRecordingStart = onRecordingStart,
                onRecordingStateChange = onRecordingStateChange,
                onRecordingFinish = onRecordingFinish,
                onRecordingCancel = onRecordingCancel,
                onOverlayCancel = onOverlayCancel,
                isOverlayPausedState = isPaused,
                onSend = onSendAction,
                isRecording = isRecording,
                isLoading = isLoading,
                onCancel = onCancel
            )
        }
    }
}
