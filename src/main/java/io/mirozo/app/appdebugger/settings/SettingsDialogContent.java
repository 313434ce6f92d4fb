/*
 * Adapts one of three config dialogs to a two-argument Compose callback that takes a Composer and
 * an Int. Kind 0 calls ProxyConfigDialog, kind 1 calls RealtimeProviderConfigDialog, and any other
 * value calls VoiceModelConfigDialog. Each call gets the stored title, action and change
 * callbacks.
 */
package io.mirozo.app.appdebugger.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SettingsDialogContent implements Function2 {
    public final String title;
    public final Function0 onAction;
    public final Function1 onChange;
    public final int flags;
    public final int kind;

    public SettingsDialogContent(String settingsName, Function0 action, Function1 onConfirm, int n, int kind) {
         this.kind = kind;
         this.title = settingsName;

         this.onAction = action;

         this.onChange = onConfirm;

         this.flags = n;
    }

    @Override // fg.Action2
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();

        switch (kind) {
             case 0:

                 // ORing in 1 sets the force bit Compose uses when restarting a group.
                 // updateChangedFlags then adjusts the stored change flags before the dialog
                 // receives them. All three branches repeat this step.
                 int with = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                  DebugProxySettingKt.ProxyConfigDialog(title, onAction, onChange, composer, with);
                  break;
             case 1:

                   int with2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                  DebugRealtimeModelSettingKt.RealtimeProviderConfigDialog(title, onAction, onChange, composer, with2);
                  break;
             default:

                 int with3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                  DebugVoiceModelSettingKt.VoiceModelConfigDialog(title, onAction, onChange, composer, with3);
                  return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
