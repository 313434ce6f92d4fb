/*
 * Defers rendering of a share option row. The icon, title, subtitle, enabled state, click handler
 * and change flags are captured at construction and passed to a composable when invoked with a
 * Composer. Kind 0 uses the file share row, and any other kind uses the page share row.
 */
package io.mirozo.app.home.filelist;

import androidx.compose.runtime.Composer;

import io.mirozo.app.home.page.ShareBottomSheetKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ShareBottomSheetLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final int icon;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public ShareBottomSheetLambda(int icon, String title, String subtitle, boolean enabled, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                FileShareBottomSheetKt.FileShareOptionItemWithFlags(this.icon, this.title, this.subtitle, this.enabled, this.onClick, (Composer) composer, this.changed);
                break;
            default:
                ShareBottomSheetKt.ShareOptionItemEntry(this.icon, this.title, this.subtitle, this.enabled, this.onClick, (Composer) composer, this.changed);
                break;
        }
        // Both branches break to this one return, so the result is always Unit and the second
        // invoke argument goes unused.
        return Unit.INSTANCE;
    }
}
