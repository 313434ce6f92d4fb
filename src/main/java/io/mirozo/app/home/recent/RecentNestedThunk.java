package io.mirozo.app.home.recent;

import callbacks.ActionCallback;

/**
 * Wraps another callback. Selector 0 routes it to onRefreshClick, and any other selector to
 * onRetryClick.
 */
public final class RecentNestedThunk implements ActionCallback {

    public final int selector;

    public final ActionCallback source;

    public RecentNestedThunk(ActionCallback actionCallback, int i) {
        this.selector = i;
        this.source = actionCallback;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return PagesTabContentKt.onRefreshClick(this.source);
            default:
                return PagesTabContentKt.onRetryClick(this.source);
        }
    }
}
