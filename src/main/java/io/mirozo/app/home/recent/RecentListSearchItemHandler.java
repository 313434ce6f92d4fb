/*
 * One-argument callback around an onSelect function. Kind 0 treats the argument as a
 * SearchResultItem for onSearchResultSelected, and any other kind unboxes it as an Integer index
 * for selectTabAt.
 */
package io.mirozo.app.home.recent;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.search.SearchResultItem;

public final class RecentListSearchItemHandler implements Function1 {
    public final int kind;
    public final Function1 onSelect;

    public RecentListSearchItemHandler(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        // In the nonzero branch a null argument throws while the Integer is being unboxed.
        if (this.kind != 0) {
            return RecentListPageKt$RecentListPage$24$3$2$1.selectTabAt(this.onSelect, ((Integer) obj).intValue());
        }
        return RecentListPageKt$RecentListPage$24$2$1.onSearchResultSelected(this.onSelect, (SearchResultItem) obj);
    }
}
