/*
 * Routes one-argument callbacks from debugger settings dialogs by kind: a LazyListScope for
 * building the custom header list, Booleans for toggle switches, and Strings for the environment
 * domain and path fields. The argument is cast to the type its kind expects, so a mismatched
 * argument throws ClassCastException.
 */
package io.mirozo.app.appdebugger.settings;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SettingsChangeHandler2 implements kotlin.jvm.functions.Function1 {
    /** Selects which action {@link #invoke} runs. */
    public final int kind;
    public final MutableState state;

    /**
     * This constructor fixes kind 7 and keeps none of the context.
     */
    public SettingsChangeHandler2(Context context, MutableState state) {
        this.kind = 7;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CustomHeaderSettingKt$CustomHeaderDialog$3.addItems(this.state, (LazyListScope) obj);
            case 1:
                return DebugEnvSettingKt$EnvConfigDialog$3.onToggle(this.state, (Boolean) obj);
            case 2:
                return DebugEnvSettingKt$EnvConfigDialog$3.onDomainChange(this.state, (String) obj);
            case 3:
                return DebugEnvSettingKt$EnvConfigDialog$3.onPathChange(this.state, (String) obj);
            case 4:
                return DebugRealtimeModelSettingKt$RealtimeProviderConfigDialog$3.onToggle(this.state, (Boolean) obj);
            case 5:
                return DebugVoiceModelSettingKt$VoiceModelConfigDialog$3.onToggle(this.state, (Boolean) obj);
            case 6:
                // Kind 6 writes the Boolean straight into the state holder with no handler in
                // between.
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 7:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            default:
                // Negative kinds and kinds above 7 behave like kind 6.
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }

    public SettingsChangeHandler2(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
