/*
 * Renders a full-screen drag recording overlay from captured inputs and connects its callbacks to
 * static teardown helpers in the companion. All three exits cancel ASR collection on the view
 * model and set the shared recording state to DISMISSED before calling the caller's callback.
 * Those exits are toggle via dismissRecording, confirm via TextChangeListener and
 * confirmRecordedText, and abort via abortRecording. Only the toggle exit also resets the duration
 * to zero. Confirm instead passes the current duration on with the recognized text.
 */
package io.mirozo.app.home.components.recording

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.business.shared.recording.DragRecordingOverlay
import io.mirozo.app.business.shared.recording.RecordingState
import io.mirozo.app.business.shared.recording.RecordingUIConfig

/**
 * Full-screen drag recording overlay shown above the base input.
 */
internal class BaseInputRecordingOverlayLambda(
    private val asrText: String,
    private val consumeIme: Boolean,
    private val actualConfig: RecordingUIConfig,
    private val hasUploadingFiles: Boolean,
    private val conversationViewModel: ConversationViewModel,
    private val onClickAbort: () -> Unit,
    private val onClickConfirm: (String, Int) -> Unit,
    private val onClickMiddle: (() -> Unit)?,
    private val recordingState: MutableState<RecordingState>,
    private val recordingDurationSeconds: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        val view = LocalView.current
        // SideEffect runs after every successful composition, so the edge-to-edge window setting
        // is reapplied on each recomposition rather than once.
        SideEffect { disableDecorFitting(view) }
        val modifier = Modifier.fillMaxSize()
        val state = recordingState.value
        val text = asrText
        val isCancelOnly = consumeIme
        val config = actualConfig
        // An upload in progress disables the overlay and passes a reason string to it; with no
        // uploads, the reason is null.
        val enabled = !hasUploadingFiles
        val disabledReason =
            if (hasUploadingFiles) "File uploading. Please wait." else null
        val viewModel = conversationViewModel
        val onAbort = onClickAbort
        val durationState = recordingDurationSeconds
        val overlayState = recordingState
        // Keyed on the view model and abort callback, so the lambda keeps the same identity across
        // recompositions unless one of those changes.
        val onToggleRecordingMode = remember(viewModel, onAbort) {
            {
                dismissRecording(viewModel, onAbort, durationState, overlayState)
            }
        }
        val onConfirm = onClickConfirm
        // The view-model constructor puts TextChangeListener in confirm mode, so the text the
        // overlay delivers goes to confirmRecordedText.
        val onConfirmRecording = remember(viewModel, onConfirm) {
            TextChangeListener(viewModel, onConfirm, overlayState, durationState)
        }
        // Without a middle callback this is null and the overlay gets no abort handler. The
        // remember call sits inside let, so it joins composition only when onClickMiddle is
        // non-null.
        val onAbortRecording = onClickMiddle?.let { onMiddle ->
            remember(viewModel, onMiddle) {
                {
                    abortRecording(viewModel, onMiddle, overlayState)
                }
            }
        }
        // Arguments are passed by position, so their order must match DragRecordingOverlay's
        // parameter list.
        DragRecordingOverlay(
            modifier,
            state,
            text,
            isCancelOnly,
            config,
            enabled,
            disabledReason,
            onToggleRecordingMode,
            onConfirmRecording,
            onAbortRecording
        )
    }

    companion object {
        @JvmStatic
        internal fun abortRecording(
            viewModel: ConversationViewModel,
            onClickMiddle: () -> Unit,
            recordingState: MutableState<RecordingState>
        ) {
            // Unlike dismissRecording, this leaves the duration state unchanged.
            viewModel.cancelAsrCollection()
            recordingState.value = RecordingState.DISMISSED
            onClickMiddle()
        }

        /**
         * Lets the activity window draw behind the system bars, preferring the
         * parent view's activity and falling back to the view's own context.
         */
        @JvmStatic
        internal fun disableDecorFitting(view: View) {
            val parentWindow = ((view.parent as? View)?.context as? Activity)?.window
            val window = parentWindow ?: (view.context as? Activity)?.window
            // If neither context is an Activity, there is no window and nothing is changed.
            if (window != null) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
        }

        @JvmStatic
        internal fun dismissRecording(
            viewModel: ConversationViewModel,
            onClickAbort: () -> Unit,
            recordingDurationSeconds: MutableState<Int>,
            recordingState: MutableState<RecordingState>
        ) {
            viewModel.cancelAsrCollection()
            // Only this exit zeroes the duration; confirm and abort keep the elapsed value.
            recordingDurationSeconds.value = 0
            recordingState.value = RecordingState.DISMISSED
            onClickAbort()
        }

        @JvmStatic
        internal fun confirmRecordedText(
            viewModel: ConversationViewModel,
            onClickConfirm: (String, Int) -> Unit,
            recordingState: MutableState<RecordingState>,
            recordingDurationSeconds: MutableState<Int>,
            text: String
        ) {
            viewModel.cancelAsrCollection()
            recordingState.value = RecordingState.DISMISSED
            // The duration is not reset here, so the caller receives the elapsed seconds, for
            // example 7 after a seven-second recording.
            onClickConfirm(text, recordingDurationSeconds.value)
        }
    }
}
