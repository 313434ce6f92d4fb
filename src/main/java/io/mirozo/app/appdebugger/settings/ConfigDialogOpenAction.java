/*
 * Supplies the confirm action for the two debugger dialogs that edit a value through two state
 * holders: the long voice interval dialog for kind 0 and the proxy dialog for any other kind. The
 * callback and both states reach the chosen handler in the same order they were given to the
 * constructor.
 */
package io.mirozo.app.appdebugger.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ConfigDialogOpenAction implements Function0 {
    /** Selects which action {@link #invoke} runs. */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * Argument order differs from ConfigDialogAction: here kind comes last, after both states.
     */
    public ConfigDialogOpenAction(kotlin.jvm.functions.Function1 callback, MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DebugLongVoiceIntervalSettingKt$LongVoiceIntervalConfigDialog$1.handleConfirm(this.callback, this.firstState, this.secondState);
            default:
                return DebugProxySettingKt$ProxyConfigDialog$1.handleConfirm(this.callback, this.firstState, this.secondState);
        }
    }
}
