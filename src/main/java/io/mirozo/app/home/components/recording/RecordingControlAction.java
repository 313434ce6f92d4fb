/*
 * Starts, cancels or dismisses a recording from the overlay by updating Compose state and the
 * ConversationViewModel together. Three constructors set mode 0, 2 and 1; they are told apart only
 * by parameter types and order. The onStart slot holds a Function0 in modes 0 and 1 but a
 * MutableState in mode 2. invoke delegates dismissal to onRecordingDismiss and carries out start
 * and cancel inline, logging each one.
 */
package io.mirozo.app.home.components.recording;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.business.shared.conversation.ConversationViewModel;
import io.mirozo.app.business.shared.recording.RecordingState;

import kotlin.Unit;

import logging.Logger2;

public final class RecordingControlAction implements Function0 {

    public final ConversationViewModel conversationViewModel;

    /**
     * Named for the start callback, but in mode 2 this slot holds the state passed as onCancel,
     * and the cancel branch sets it to DISMISSED.
     */
    public final Object onStart;

    public final MutableState recordingState;
    public final int mode;

    public RecordingControlAction(ConversationViewModel conversationViewModel, Function0
            onStart, MutableState recordingState) {
        this.mode = 0;
        this.conversationViewModel = conversationViewModel;
        this.onStart = onStart;
        this.recordingState = recordingState;
    }

    /**
     * A bare null as the second argument matches both this constructor and the mode 0 one, so such
     * a call needs a cast to pick one.
     */
    public RecordingControlAction(ConversationViewModel conversationViewModel, MutableState
            recordingState, MutableState onCancel) {
        this.mode = 2;
        this.conversationViewModel = conversationViewModel;
        this.recordingState = recordingState;
        this.onStart = onCancel;
    }

    public RecordingControlAction(Function0 onStart, ConversationViewModel conversationViewModel,
                           MutableState recordingState) {
        this.mode = 1;
        this.onStart = onStart;
        this.conversationViewModel = conversationViewModel;
        this.recordingState = recordingState;
    }

    @Override public final Object invoke() {
        switch (mode) {
            case 0:
                return BaseInputRecordingOverlayKt$BaseInputRecordingOverlay$12$5$6.onRecordingDismiss$BaseInputRecordingOverlay(
                        (Function0) onStart, conversationViewModel, recordingState);
            case 1: {
                Function0 startCallback = (Function0) onStart;
                Logger2.info("BaseInputRecordingOverlay", "onRecordingStart", null);
                if (startCallback != null) {
                    startCallback.invoke();
                }
                // The UI state becomes RECORDING before startRecording is called, and the optional
                // start callback has already run by then.
                recordingState.setValue(RecordingState.RECORDING);
                conversationViewModel.startRecording();
                return Unit.INSTANCE;
            }
            default: {
                Logger2.info("BaseInputRecordingOverlay", "onRecordingCancel", null);
                recordingState.setValue(0);
                ((MutableState) onStart).setValue(RecordingState.DISMISSED);
                // Both states are updated before the view model is told to cancel.
                conversationViewModel.cancelRecording();
                return Unit.INSTANCE;
            }
        }
    }
}
