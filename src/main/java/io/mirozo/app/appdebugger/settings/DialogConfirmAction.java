/*
 * Confirms one of two dialogs that keep three state holders: kind 0 submits a new custom header
 * and any other kind confirms the environment selection. The callback is stored as a plain
 * Function and cast only when invoked, so it must be a Function2 for kind 0 and a Function3
 * otherwise.
 */
package io.mirozo.app.appdebugger.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Function;

public final class DialogConfirmAction implements Function0 {
    /** Selects which action {@link #invoke} runs. */
    public final int kind;
    public final Function callback;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public DialogConfirmAction(Function callback, MutableState firstState, MutableState secondState,
            MutableState thirdState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A callback of the wrong arity surfaces as a ClassCastException at this point,
                // when the button is pressed, not when the action is built.
                return CustomHeaderSettingKt$AddHeaderDialog$1.submitHeader((kotlin.jvm.functions.Function2) this.callback, this.firstState, this.secondState, this.thirdState);
            default:
                return DebugEnvSettingKt$EnvConfigDialog$1.confirmEnvSelection((kotlin.jvm.functions.Function3) this.callback, this.firstState, this.secondState, this.thirdState);
        }
    }
}
