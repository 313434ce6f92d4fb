/*
 * Holds a LongTranscribeViewModel, a Function1 and a MutableState, and on invoke forwards all
 * three in that order. Index 0 goes to cancelRecordingWithCallback and any other index to
 * cancelRecordingAndClear. This constructor takes the view model first, while DebugScreenUpdater
 * takes a callback first, so argument order must be checked for each class.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel;

public final class RecordingInputBarScopeUpdate implements Function0 {
    public final Function1 callback;
    public final MutableState state;
    public final int switchIndex;
    public final LongTranscribeViewModel viewModel;

    public RecordingInputBarScopeUpdate(LongTranscribeViewModel longTranscribeViewModel, Function1 valueCallback2, MutableState mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = longTranscribeViewModel;
        this.callback = valueCallback2;
        this.state = mutableState;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return LongTranscribeInputOverlayKt.cancelRecordingWithCallback(this.viewModel, this.callback, this.state);
            default:
                return LongTranscribeInputOverlayKt.cancelRecordingAndClear(this.viewModel, this.callback, this.state);
        }
    }
}
