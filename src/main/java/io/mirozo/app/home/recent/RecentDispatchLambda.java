/*
 * One-argument callback that forwards two captured objects plus the call argument to a handler
 * chosen by the selector, covering page clicks, transcription results, tab selection, refresh,
 * overlay visibility and URL opening. The captured objects are held as untyped fields and cast per
 * case, so each selector needs the matching pair of types at construction, or invoke fails with
 * ClassCastException.
 */
package io.mirozo.app.home.recent;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeResult;
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel;
import io.mirozo.app.home.notes.viewmodel.NotesViewModel;
import io.mirozo.app.home.page.viewmodel.PageViewModel;
import io.mirozo.app.home.recent.data.PageItem;
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel;

public final class RecentDispatchLambda implements Function1 {

    public final int selector;

    public final Object second;

    public final Object first;

    /**
     * Stores p1 in second and p2 in first; most cases pass second before first, so p1 becomes the
     * handler's leading argument.
     */
    public RecentDispatchLambda(int i, Object p1, Object p2) {
        this.selector = i;
        this.second = p1;
        this.first = p2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (selector) {
            case 0:
                return RecentListPageKt$RecentListPage$24$2$1.onPageItemClick((Function1) this.second, (MutableState) this.first, (PageItem) p0);
            case 1:
                return RecentPagesScreenKt$RecentPagesScreen$9.onPageClick((SoftwareKeyboardController) this.second, (RecentListViewModel) this.first, (PageItem) p0);
            case 2:
                return RecentPagesScreenKt$RecentPagesScreen$9.onLongTranscribeResult((RecentListViewModel) this.second, (NotesViewModel) this.first, (LongTranscribeResult) p0);
            case 3:
                return RecentPagesScreenKt$RecentPagesScreen$9.onTabSelected((RecentListViewModel) this.second, (CreditsViewModel) this.first, (RecentTab) p0);
            case 4:
                return RecentPagesScreenKt$RecentPagesScreen$9.onPageRefresh((RecentListViewModel) this.second, (PageViewModel) this.first, (Boolean) p0);
            case 5:
                // Case 5 passes first before second: built through the two-argument constructor
                // that order is (p1, p2), but through the three-argument constructor it is (p2,
                // p1).
                return RecentPagesScreenKt$RecentPagesScreen$9.onOverlayVisibilityChange((MutableState) this.first, (MutableState) this.second, (Boolean) p0);
            default:
                return RecentPagesScreenKt$RecentPagesScreen$9.onOpenUrl((Context) this.second, (MutableState) this.first, (String) p0);
        }
    }

    public RecentDispatchLambda(MutableState p1, MutableState p2) {
        this.selector = 5;
        this.first = p1;
        this.second = p2;
    }
}
