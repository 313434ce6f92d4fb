/*
 * Zero-argument callback that pairs two captured objects with one of seven handlers for list item
 * menus and links, keyboard hiding, bottom bar tabs, attachments, scroll direction and overlay
 * dismissal. Both objects are untyped and cast per case, so the constructor and the selector must
 * agree on the types.
 */
package io.mirozo.app.home.recent;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RecentMixedThunk implements Function0 {

    public final int selector;

    public final Object first;

    public final Object second;

    /**
     * Puts p0 into second and the State into first, which matches cases 0 and 5: they read second
     * as a MutableState or LazyListState and first as a State.
     */
    public RecentMixedThunk(Object p0, State p1, int i) {
        this.selector = i;
        this.second = p0;
        this.first = p1;
    }

    /**
     * Stores obj in first and obj2 in second, the order in which cases 1 to 4 read them.
     */
    public RecentMixedThunk(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return PagesTabContentKt$GroupedPagesList$3$2$1$1$2.toggleItemMenu((MutableState) this.second, (State) this.first);
            case 1:
                return PagesTabContentKt$GroupedPagesList$3$2$1$1$2.openItemLink((Context) this.first, (String) this.second);
            case 2:
                return RecentPagesScreenKt$RecentPagesScreen$9.onHideKeyboard((SoftwareKeyboardController) this.first, (MutableState) this.second);
            case 3:
                return HomeBottomBarKt.onTabClick((Function1) this.first, (MutableState) this.second);
            case 4:
                return NotesInputAreaKt.onAttachmentsSelected((Function1) this.first, (List) this.second);
            case 5:
                return PagesTabContentKt.isScrollingUp((LazyListState) this.second, (State) this.first);
            default:
                return RecentListPageKt.dismissOverlayOrDrawer((MutableState) this.second, (MutableState) this.first);
        }
    }
}
