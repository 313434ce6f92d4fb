/*
 * Runs one of four small overlay actions as a Function0, chosen by the mode passed to the
 * constructor, on a single target object cast to the type that mode needs. Mode 0 hands a View to
 * disableDecorFitting, mode 1 sets a MutableState to false, and mode 2 passes a FocusManager to a
 * focus helper. Any other mode runs the target as an optional callback. The caller must pair each
 * mode with a target of the matching type, because a mismatch surfaces as a ClassCastException
 * only when invoke runs.
 */
package io.mirozo.app.home.components.recording;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RecordingActionDispatcher implements Function0 {

    public final Object target;
    public final int mode;

    public RecordingActionDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public final Object invoke() {
        switch (mode) {
            case 0: {
                View view = (View) target;
                return BaseInputRecordingOverlayKt$BaseInputRecordingOverlay$12$5$6.disableDecorFitting(view);
            }
            case 1: {
                MutableState flagState = (MutableState) target;
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                FocusManager focusManager = (FocusManager) target;
                androidx.compose.ui.focus.c.a(focusManager, false, 1, null);
                return Unit.INSTANCE;
            }
            default: {
                Function0 actionCallback = (Function0) target;
                // A null target is allowed only in this branch, where it simply does nothing.
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
