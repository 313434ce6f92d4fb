package io.mirozo.app.appdebugger.settings;

import androidx.compose.runtime.MutableState;

import fg.a_2;

public final class ConfigDialogAction implements a_2 {
    /** Selects which action {@link #invoke} runs. */
    public final int kind;
    public final fg.l_2 callback;
    public final MutableState state;

    public ConfigDialogAction(fg.l_2 callback, int kind, MutableState state) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 confirms the custom-header dialog, 1 the realtime-provider dialog; any other
        // value falls through to the voice-model dialog and is not rejected.
        switch (this.kind) {
            case 0:
                return CustomHeaderSettingKt$CustomHeaderDialog$1.handleConfirm(this.callback, this.state);
            case 1:
                return DebugRealtimeModelSettingKt$RealtimeProviderConfigDialog$1.handleConfirm(this.callback, this.state);
            default:
                return DebugVoiceModelSettingKt$VoiceModelConfigDialog$1.handleConfirm(this.callback, this.state);
        }
    }
}
