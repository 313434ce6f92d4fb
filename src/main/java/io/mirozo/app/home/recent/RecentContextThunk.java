/*
 * Zero-argument callback that runs one of four Context-taking actions with the Context captured at
 * construction, so one class serves several UI handlers.
 */
package io.mirozo.app.home.recent;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class RecentContextThunk implements Function0 {

    public final int selector;

    public final Context context;

    public RecentContextThunk(Context ctx, int i) {
        this.selector = i;
        this.context = ctx;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 2 map to the feedback, drawer and menu handlers; any other value opens
        // app settings.
        switch (selector) {
            case 0:
                return RecentPagesScreenKt$RecentPagesScreen$9.onOpenFeedback(this.context);
            case 1:
                return NotesInputAreaKt.openDrawer(this.context);
            case 2:
                return PagesTabContentKt.dismissMenu(this.context);
            default:
                return RecentPagesScreenKt.openAppSettings(this.context);
        }
    }
}
