/*
 * Zero-argument callback that wraps a captured one-argument function and hands it to one of seven
 * click handlers across the drawer, list menu, bottom bar and pages tab. The handler receives the
 * function itself, not a value to feed into it.
 */
package io.mirozo.app.home.recent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecentLambdaThunk implements Function0 {

    public final int selector;

    public final Function1 action;

    public RecentLambdaThunk(Function1 valueCallback2, int i) {
        this.selector = i;
        this.action = valueCallback2;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 5 pick specific handlers; any other value, including 6, runs
        // onFilterClick.
        switch (selector) {
            case 0:
                return PushDrawerLayoutKt$PushDrawerLayout$1.onScrimClick(this.action);
            case 1:
                return RecentListPageKt$RecentListPage$24$3$2$1.onMenuItemClick(this.action);
            case 2:
                return RecentListPageKt$RecentListPage$24$3$2$1.onMenuItemLongClick(this.action);
            case 3:
                return HomeBottomBarKt.onNotesTabClick(this.action);
            case 4:
                return HomeBottomBarKt.onPagesTabClick(this.action);
            case 5:
                return PagesTabContentKt.onCreatePageClick(this.action);
            default:
                return PagesTabContentKt.onFilterClick(this.action);
        }
    }
}
