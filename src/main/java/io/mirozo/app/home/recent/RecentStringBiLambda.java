/*
 * Two-argument callback that routes a page title change, a text input change or a page item
 * selection to its handler, passing the captured source first and both call arguments after it.
 */
package io.mirozo.app.home.recent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.notes.viewmodel.NotesViewModel;
import io.mirozo.app.home.recent.data.PageItem;
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel;

/**
 * Two-argument callback. The source is a RecentListViewModel, a NotesViewModel or a
 * Function1, depending on the selector.
 */
public final class RecentStringBiLambda implements Function2 {

    public final int selector;

    public final Object source;

    public RecentStringBiLambda(Object obj, int i) {
        this.selector = i;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Case 0 takes two Strings; the other cases take an object plus an Integer, a String for
        // input text or a PageItem for selection, and any selector above 1 means selection.
        switch (selector) {
            case 0:
                return RecentPagesScreenKt$RecentPagesScreen$9.onPageTitleChanged((RecentListViewModel) this.source, (String) p0, (String) p1);
            case 1:
                return NotesInputAreaKt.onInputTextChanged((NotesViewModel) this.source, (String) p0, (Integer) p1);
            default:
                return PagesTabContentKt.onPageItemSelected((Function1) this.source, (PageItem) p0, (Integer) p1);
        }
    }
}
