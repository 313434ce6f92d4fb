/*
 * Lets one Action2 class restart three theme composables. It captures the dark-theme and
 * dynamic-color flags, a content lambda and two masks, and classId picks the target. Case 0 calls
 * the session-expired theme directly and returns Unit. Case 1 and the default pass everything,
 * including the boxed Integer, to a helper and return its result.
 */
package io.mirozo.app.assemble.rust;

import androidx.compose.runtime.Composer;

import functions.Action2;

import io.mirozo.app.home.setting.SettingThemeKt;
import io.mirozo.app.passport_biz.ui.theme.ThemeKt;

import kotlin.Unit;

public final class ThemeContentLambda implements Action2 {
    // Selects which theme composable this shared lambda class restarts.
    public final int classId;
    public final boolean $useDarkTheme;
    public final boolean $dynamicColor;
    public final Action2 $content;
    public final int $mask0;
    public final int $mask1;

    public ThemeContentLambda(boolean z, boolean z2, Action2 action2, int i, int i2, int i3) {
        this.classId = i3;
        this.$useDarkTheme = z;
        this.$dynamicColor = z2;
        this.$content = action2;
        this.$mask0 = i;
        this.$mask1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                final Composer it = (Composer) obj;
                ((Integer) obj2).getClass();
                SessionExpiredThemeKt.showSessionExpiredTheme(this.$useDarkTheme, this.$dynamicColor, this.$content, it, this.$mask0, this.$mask1);
                return Unit.INSTANCE;
            case 1:
                return SettingThemeKt.recomposeSettingTheme(this.$useDarkTheme, this.$dynamicColor, this.$content, this.$mask0, this.$mask1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // This case covers any classId other than 0 and 1, so a wrong selector renders the
                // app theme instead of throwing.
                return ThemeKt.recomposeAppTheme(this.$useDarkTheme, this.$dynamicColor, this.$content, this.$mask0, this.$mask1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
