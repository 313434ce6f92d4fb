/*
 * Holds one MutableState and a fixed index, and on each invoke passes that state to one of six
 * functions in the full-screen and input overlay code. The index picks the function. Both fields
 * are final and set only in the constructor, so an instance reaches the same function on every
 * call.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class CallbackBinder implements Function0 {
    public final MutableState state;
    public final int switchIndex;

    public CallbackBinder(MutableState mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.state = mutableState;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return LongTranscribeFullScreenOverlayKt$LongTranscribeFullScreenOverlay$10.onBackPressed(this.state);
            case 1:
                return LongTranscribeFullScreenOverlayKt$LongTranscribeFullScreenOverlay$10.onCancelClicked(this.state);
            case 2:
                return LongTranscribeFullScreenOverlayKt.resetShowUi(this.state);
            case 3:
                return LongTranscribeFullScreenOverlayKt.resetShowUiOnCancel(this.state);
            case 4:
                return LongTranscribeInputOverlayKt.setFlagFalse(this.state);
            // Any index other than 0 to 4, including negative values, lands here.
            default:
                return LongTranscribeInputOverlayKt.setFlagTrue(this.state);
        }
    }
}
