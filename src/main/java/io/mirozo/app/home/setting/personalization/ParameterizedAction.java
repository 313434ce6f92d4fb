/*
 * Runs one of three three-argument calls with the captured values. Selector 0 calls
 * SkillDetailActivityKt.toggleFolder with a Map and a Folder, 1 calls
 * NavControllerNavigatorState.b, and any other value calls ThemeKt.applySystemBarStyle with a View
 * and a ColorScheme.
 */
package io.mirozo.app.home.setting.personalization;

import android.view.View;

import androidx.compose.material3.ColorScheme;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import io.mirozo.app.passport_biz.ui.theme.ThemeKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/* No-argument callback with two captured values and a flag; the selector
 * decides how the values are cast and which function runs. */
public final class ParameterizedAction implements Function0 {
    /**
     * enabled comes third here but is passed last to every target. first and second stay untyped
     * until invoke, so a wrong pairing throws ClassCastException only when invoked.
     */
    public ParameterizedAction(int selector, Object first, boolean enabled, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
    }

    public final int selector;
    public final Object first;
    public final Object second;
    public final boolean enabled;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SkillDetailActivityKt.toggleFolder((Map)first, (FileTreeNode.Folder)second, enabled);
            case 1:
                return NavController.NavControllerNavigatorState.b((NavController.NavControllerNavigatorState)first, (NavBackStackEntry)second, enabled);
            default:
                return ThemeKt.applySystemBarStyle((View)first, (ColorScheme)second, enabled);
        }
    }
}
