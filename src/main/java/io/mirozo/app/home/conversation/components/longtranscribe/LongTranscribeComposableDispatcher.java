/*
 * A two-argument callback that receives a Composer and an Integer. It calls one of two composable
 * functions with the captured flag, the three actions and the changed value. Index 0 goes to
 * recomposeVoiceDefaultContent, and any other index goes to renderPermissionRequiredContent.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import io.mirozo.app.photopicker.picker.PhotoPickerScreenKt;

import kotlin.Unit;

public final class LongTranscribeComposableDispatcher implements Function2 {
    public final int changed;
    public final Function0 firstAction;
    public final boolean motionScene;
    public final Function0 secondAction;
    public final int switchIndex;
    public final Function0 thirdAction;

    public LongTranscribeComposableDispatcher(boolean motionScene, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.motionScene = motionScene;
        this.firstAction = actionCallback;
        this.secondAction = actionCallback2;
        this.thirdAction = actionCallback3;
        this.changed = changed;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object first, Object second) {
        int switchIndex = this.switchIndex;
        // Both casts run before the switch, so a wrong first or second argument throws
        // ClassCastException for every index, even the default branch that never reads the
        // Integer.
        Composer composer = (Composer) first;
        Integer num = (Integer) second;
        switch (switchIndex) {
            case 0:
                // Unboxing here throws NullPointerException if the second argument is null.
                int intValue = num;
                return LongTranscribeBottomBarKt.recomposeVoiceDefaultContent(this.motionScene, this.firstAction, this.secondAction, this.thirdAction, this.changed, composer, intValue);
            default:
                // The argument order differs from index 0: composer comes before changed here. The
                // callee's result is dropped and Unit is returned instead.
                PhotoPickerScreenKt.renderPermissionRequiredContent(this.motionScene, this.firstAction, this.secondAction, this.thirdAction, composer, this.changed);
                return Unit.INSTANCE;
        }
    }
}
