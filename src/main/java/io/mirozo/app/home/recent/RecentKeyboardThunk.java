/*
 * Zero-argument callback that passes a captured keyboard controller and Context to either the
 * settings opener or the search opener, both in RecentPagesScreenKt$RecentPagesScreen$9.
 */
package io.mirozo.app.home.recent;

import android.content.Context;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

public final class RecentKeyboardThunk implements Function0 {

    public final int selector;

    public final Context context;

    public final SoftwareKeyboardController controller;

    public RecentKeyboardThunk(SoftwareKeyboardController softwareKeyboardController, Context ctx, int i) {
        this.selector = i;
        this.controller = softwareKeyboardController;
        this.context = ctx;
    }

    @Override
    public final Object invoke() {
        // Selector 0 opens settings and every other value opens search; the controller is always
        // passed before the context.
        switch (selector) {
            case 0:
                return RecentPagesScreenKt$RecentPagesScreen$9.onOpenSettings(this.controller, this.context);
            default:
                return RecentPagesScreenKt$RecentPagesScreen$9.onOpenSearch(this.controller, this.context);
        }
    }
}
