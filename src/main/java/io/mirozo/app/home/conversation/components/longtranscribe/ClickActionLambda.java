/*
 * Captures no state, only an index. On invoke it calls one of eighteen no-argument functions in
 * the full-screen overlay, recording sheet, bottom bar and input overlay code, and returns
 * whatever that function returns. One class can thus stand for many distinct parameterless
 * callbacks, and each instance is tied to one target by its final index.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import kotlin.jvm.functions.Function0;

public final class ClickActionLambda implements Function0 {
    public final int switchIndex;

    public ClickActionLambda(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // The index is read on every call but never changes, so repeated invokes of one instance
        // reach the same function each time.
        switch (this.switchIndex) {
            case 0:
                return LongTranscribeFullScreenOverlayKt$LongTranscribeFullScreenOverlay$10.onEmptyAction();
            case 1:
                return FullScreenRecordingSheetKt.noOpVoidAction();
            case 2:
                return FullScreenRecordingSheetKt.noOpAction();
            case 3:
                return FullScreenRecordingSheetKt.noOpUnitAction();
            case 4:
                return FullScreenRecordingSheetKt.noOpUnit();
            case 5:
                return LongTranscribeBottomBarKt.noopSendAction();
            case 6:
                return LongTranscribeBottomBarKt.noopKeyboardAction();
            case 7:
                return LongTranscribeBottomBarKt.noopHoldAction();
            case 8:
                return LongTranscribeBottomBarKt.noopMinimizeAction();
            case 9:
                return LongTranscribeBottomBarKt.noopRecordAction();
            case 10:
                return LongTranscribeBottomBarKt.noopStopAction();
            case 11:
                return LongTranscribeBottomBarKt.noopRetryAction();
            case 12:
                return LongTranscribeBottomBarKt.noopDrawerAction();
            case 13:
                return LongTranscribeBottomBarKt.noopAddAction();
            case 14:
                return LongTranscribeFullScreenOverlayKt.noopUnitAction();
            case 15:
                return LongTranscribeFullScreenOverlayKt.createFullScreenState();
            case 16:
                return LongTranscribeFullScreenOverlayKt.noopDismissAction();
            // Index 17 and any value outside 0 to 16, negative or larger, fall through to the
            // input overlay action.
            default:
                return LongTranscribeInputOverlayKt.noopInputAction();
        }
    }
}
