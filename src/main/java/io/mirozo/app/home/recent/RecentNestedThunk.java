/*
 * Zero-argument callback that passes a captured Function0 to the pages tab's refresh or retry
 * click handler without invoking the Function0 itself.
 */
package io.mirozo.app.home.recent;

import kotlin.jvm.functions.Function0;

public final class RecentNestedThunk implements Function0 {

    public final int selector;

    public final Function0 source;

    public RecentNestedThunk(Function0 actionCallback, int i) {
        this.selector = i;
        this.source = actionCallback;
    }

    @Override
    public final Object invoke() {
        // Selector 0 means refresh; every other value means retry.
        switch (selector) {
            case 0:
                return PagesTabContentKt.onRefreshClick(this.source);
            default:
                return PagesTabContentKt.onRetryClick(this.source);
        }
    }
}
