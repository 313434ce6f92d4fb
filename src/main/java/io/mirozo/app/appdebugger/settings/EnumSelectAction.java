/*
 * Handles a tap on one option in an enum picker, for the environment, realtime provider or voice
 * model dialog, chosen by kind. The chosen enum constant is captured at construction together with
 * two state holders, and all three are handed to the matching selection handler.
 */
package io.mirozo.app.appdebugger.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.appdebugger.api.EnvType;
import io.mirozo.app.appdebugger.api.RealtimeProvider;
import io.mirozo.app.appdebugger.api.VoiceModel;

public final class EnumSelectAction implements Function0 {
    /** Selects which action {@link #invoke} runs. */
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Enum value;

    /**
     * The value must match the kind, EnvType for 0, RealtimeProvider for 1 and VoiceModel
     * otherwise, because invoke casts it before delegating; a mismatch throws ClassCastException.
     */
    public EnumSelectAction(Enum value, MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.value = value;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DebugEnvSettingKt$EnvConfigDialog$3$1$1$2$4.selectEnv((EnvType) this.value, this.firstState, this.secondState);
            case 1:
                return DebugRealtimeModelSettingKt$RealtimeProviderConfigDialog$3$1$1$2$4.selectProvider((RealtimeProvider) this.value, this.firstState, this.secondState);
            default:
                return DebugVoiceModelSettingKt$VoiceModelConfigDialog$3$1$1$2$4.onModelSelected((VoiceModel) this.value, this.firstState, this.secondState);
        }
    }
}
