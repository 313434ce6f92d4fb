/*
 * Handles the end of a recording: it receives the duration in milliseconds, stores it as whole
 * seconds, marks the state RECORDING_FINISH and tells the view model to stop recording. The
 * argument must be a Long, because any other boxed type fails the cast.
 */
package io.mirozo.app.home.components.recording;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.business.shared.conversation.ConversationViewModel;
import io.mirozo.app.business.shared.recording.RecordingState;

import kotlin.Unit;

import logging.Logger2;

public final class RecordingFinishCallback implements Function1 {

    public final ConversationViewModel conversationViewModel;

    public final MutableState recordingDurationSeconds;

    public final MutableState recordingState;

    public RecordingFinishCallback(ConversationViewModel conversationViewModel,
                            MutableState recordingDurationSeconds,
                            MutableState recordingState) {
        this.conversationViewModel = conversationViewModel;
        this.recordingDurationSeconds = recordingDurationSeconds;
        this.recordingState = recordingState;
    }

    @Override public final Object invoke(Object p1) {
        long durationMs = (Long) p1;
        Logger2.info("BaseInputRecordingOverlay", "onRecordingFinish: durationMs = " + durationMs, null);
        // Integer division truncates, so 61999 ms is stored as 61 seconds and anything under 1000
        // ms as 0.
        recordingDurationSeconds.setValue((int) (durationMs / 1000));
        recordingState.setValue(RecordingState.RECORDING_FINISH);
        // Stop is requested only after both states are updated, so observers see the final
        // duration and the finished state first.
        conversationViewModel.stopRecording();
        return Unit.INSTANCE;
    }
}
