/*
 * Adapts a one-argument Kotlin function to
 * RecentLazyColumnKt$RecentLazyColumn$5$2.handlePageItemClick, and any argument that is not a
 * PageItem throws ClassCastException.
 */
package io.mirozo.app.home.recent.ui;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.recent.data.PageItem;

public final class PageItemClickHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return RecentLazyColumnKt$RecentLazyColumn$5$2.handlePageItemClick((PageItem) obj);
    }
}
