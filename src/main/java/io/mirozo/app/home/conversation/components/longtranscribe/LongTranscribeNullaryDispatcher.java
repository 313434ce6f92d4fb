/*
 * Wraps one Function0 and on invoke hands it to one of seven wrapper functions in the recording
 * sheet and bottom bar code, returning that wrapper's result. Indices 0 to 5 map one to one, while
 * index 6 and any unlisted index use onRetryClick.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import kotlin.jvm.functions.Function0;

public final class LongTranscribeNullaryDispatcher implements Function0 {
    public final Function0 action;
    public final int switchIndex;

    public LongTranscribeNullaryDispatcher(Function0 actionCallback, int switchIndex) {
        this.switchIndex = switchIndex;
        // The wrapped action is stored as given, with no null check in this class.
        this.action = actionCallback;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return FullScreenRecordingSheetKt.invokeCallback(this.action);
            case 1:
                return LongTranscribeBottomBarKt.onPrimaryClick(this.action);
            case 2:
                return LongTranscribeBottomBarKt.onSecondaryClick(this.action);
            case 3:
                return LongTranscribeBottomBarKt.onConfirmClick(this.action);
            case 4:
                return LongTranscribeBottomBarKt.onCancelClick(this.action);
            case 5:
                return LongTranscribeBottomBarKt.onDismissClick(this.action);
            default:
                return LongTranscribeBottomBarKt.onRetryClick(this.action);
        }
    }
}
