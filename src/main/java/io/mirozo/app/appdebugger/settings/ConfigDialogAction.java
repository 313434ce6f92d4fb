/*
 * Shares one no-argument confirm action across three debugger configuration dialogs, chosen by
 * kind: custom headers, realtime provider and voice model. Each confirm handler receives the
 * stored callback and the dialog's state holder, and its return value is passed straight back to
 * the caller.
 */
package io.mirozo.app.appdebugger.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ConfigDialogAction implements Function0 {
    /** Selects which action {@link #invoke} runs. */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final MutableState state;

    public ConfigDialogAction(kotlin.jvm.functions.Function1 callback, int kind, MutableState state) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CustomHeaderSettingKt$CustomHeaderDialog$1.handleConfirm(this.callback, this.state);
            case 1:
                return DebugRealtimeModelSettingKt$RealtimeProviderConfigDialog$1.handleConfirm(this.callback, this.state);
            // Every kind other than 0 and 1, negative ones included, confirms the voice model
            // dialog.
            default:
                return DebugVoiceModelSettingKt$VoiceModelConfigDialog$1.handleConfirm(this.callback, this.state);
        }
    }
}
