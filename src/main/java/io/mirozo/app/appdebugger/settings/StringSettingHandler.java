/*
 * Passes text typed into a picker dialog's field to the text handler of the environment, realtime
 * provider or voice model dialog, chosen by kind, and returns that handler's result.
 */
package io.mirozo.app.appdebugger.settings;

public final class StringSettingHandler implements kotlin.jvm.functions.Function1 {
    /** Selects which action {@link #invoke} runs. */
    public final int kind;

    public StringSettingHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        int i = this.kind;
        // The cast happens before the switch, so a non-String argument fails for every kind.
        String str = (String) obj;
        switch (i) {
            case 0:
                result = DebugEnvSettingKt$EnvConfigDialog$3$1$1$2.handleText(str);
                break;
            case 1:
                result = DebugRealtimeModelSettingKt$RealtimeProviderConfigDialog$3$1$1$2.handleText(str);
                break;
            // Every kind other than 0 and 1 goes to the voice model dialog.
            default:
                result = DebugVoiceModelSettingKt$VoiceModelConfigDialog$3$1$1$2.handleText(str);
                break;
        }
        return result;
    }
}
