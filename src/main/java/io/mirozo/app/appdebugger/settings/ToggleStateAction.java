/*
 * Acts on a single state holder when invoked, either by delegating to one of five dialog handlers
 * or by writing a fixed Boolean into it. Kinds 0 to 4 return the handler's result, and every other
 * kind returns Unit.
 */
package io.mirozo.app.appdebugger.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToggleStateAction implements Function0 {
    /** Selects which action {@link #invoke} runs. */
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AnyclawDebugSettingKt$AnyclawDebugSetting$4.handleState(this.state);
            case 1:
                return CustomHeaderSettingKt$CustomHeaderDialog$2.handleState(this.state);
            case 2:
                return DebugEnvSettingKt$EnvConfigDialog$3$1$1$2.handleState(this.state);
            case 3:
                return DebugRealtimeModelSettingKt$RealtimeProviderConfigDialog$3$1$1$2.handleState(this.state);
            case 4:
                return DebugVoiceModelSettingKt$VoiceModelConfigDialog$3$1$1$2.handleState(this.state);
            // Fixed writes: kinds 6, 7, 9, 11, 13, 15 and 17 store false, and kinds 5, 8, 10, 12,
            // 14, 16 and 18 store true, so kind 8 stores true while kind 9 stores false.
            case 6:
            case 7:
            case 9:
            case 11:
            case 13:
            case 15:
            case 17:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
            case 8:
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
                this.state.setValue(Boolean.TRUE);
                break;
            // Negative kinds and kinds above 18 also store false.
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
