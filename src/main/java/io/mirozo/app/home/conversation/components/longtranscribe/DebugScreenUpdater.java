/*
 * Captures two Function1 callbacks, a LongTranscribeViewModel and a MutableState. On invoke it
 * hands all four to one of two input-overlay routines, in the order callback, view model, second
 * callback, state. Index 0 goes to stopRecordingAndSend and every other index to
 * stopRecordingAndCancel.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel;

public final class DebugScreenUpdater implements Function0 {
    public final Function1 callback;
    public final Function1 secondCallback;
    public final MutableState state;
    public final int switchIndex;
    public final LongTranscribeViewModel viewModel;

    /**
     * The constructor takes the view model between the two callbacks, so callers must keep that
     * order; swapping the two Function1 arguments swaps which one the routine receives first.
     */
    public DebugScreenUpdater(Function1 valueCallback2, LongTranscribeViewModel longTranscribeViewModel, Function1 valueCallback22, MutableState mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.callback = valueCallback2;
        this.viewModel = longTranscribeViewModel;
        this.secondCallback = valueCallback22;
        this.state = mutableState;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return LongTranscribeInputOverlayKt.stopRecordingAndSend(this.callback, this.viewModel, this.secondCallback, this.state);
            default:
                return LongTranscribeInputOverlayKt.stopRecordingAndCancel(this.callback, this.viewModel, this.secondCallback, this.state);
        }
    }
}
