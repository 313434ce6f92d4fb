/*
 * Pairs a LongTranscribeViewModel with a MutableState and on invoke passes both to one of three
 * input-overlay routines. Index 0 goes to toggleRecordingPause, 1 to finishRecording, and any
 * other index to togglePause. Every branch receives the same two objects, so the index alone
 * decides the behaviour.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel;

public final class LongTranscribeStateAction implements Function0 {
    public final MutableState state;
    public final int switchIndex;
    public final LongTranscribeViewModel viewModel;

    public LongTranscribeStateAction(LongTranscribeViewModel longTranscribeViewModel, MutableState mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = longTranscribeViewModel;
        this.state = mutableState;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return LongTranscribeInputOverlayKt.toggleRecordingPause(this.viewModel, this.state);
            case 1:
                return LongTranscribeInputOverlayKt.finishRecording(this.viewModel, this.state);
            // Index 2 and all out-of-range values end here.
            default:
                return LongTranscribeInputOverlayKt.togglePause(this.viewModel, this.state);
        }
    }
}
