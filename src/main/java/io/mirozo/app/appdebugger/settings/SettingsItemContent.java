/*
 * Renders a settings row built from a title, a subtitle and a click action, through one of four
 * composables selected by kind: a custom header item, a device info item, a markdown viewer screen
 * or a personalization action item. The Compose runtime invokes it with a Composer and a
 * changed-flags int.
 */
package io.mirozo.app.appdebugger.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.setting.personalization.MarkdownViewerActivityKt;
import io.mirozo.app.home.setting.personalization.PersonalizationFragmentKt;

import kotlin.Unit;

public final class SettingsItemContent implements kotlin.jvm.functions.Function2 {
    /** Selects which composable {@link #invoke} renders. */
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Function0 action;
    public final int flags;

    public SettingsItemContent(String title, String subtitle, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        String str = this.title;
        String str2 = this.subtitle;
        Function0 actionCallback = this.action;
        int i = this.flags;
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 ignores the runtime's flags and derives its own by setting bit 1 of the
                // stored flags, so stored flags 4 become updateChangedFlags(5).
                CustomHeaderSettingKt.HeaderItem(str, str2, actionCallback, $composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 1 passes the stored flags unchanged and also ignores the runtime's flags,
                // but still dereferences the second argument, so a null there throws.
                DeviceInfoSettingKt.DeviceInfoItemWithFlags(str, str2, actionCallback, $composer2, i);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 and the default forward both the stored flags and the runtime's flags,
                // and return the helper's result instead of Unit.
                result = MarkdownViewerActivityKt.renderMarkdownViewerScreen(str, str2, actionCallback, i, (Composer) obj, ((Integer) obj2).intValue());
                break;
            default:
                result = PersonalizationFragmentKt.settingActionItemUnit(str, str2, actionCallback, i, (Composer) obj, ((Integer) obj2).intValue());
                break;
        }
        return result;
    }
}
