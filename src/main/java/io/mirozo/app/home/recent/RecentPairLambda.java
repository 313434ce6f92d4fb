/*
 * Two-argument callback that always passes the captured keyboard controller first, then a second
 * captured object whose type depends on the selector, then both call arguments.
 */
package io.mirozo.app.home.recent;

import android.content.Context;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.notes.Note;
import io.mirozo.app.home.notes.NoteCardBounds;
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel;

public final class RecentPairLambda implements Function2 {

    public final int selector;

    public final Object second;

    public final SoftwareKeyboardController controller;

    public RecentPairLambda(SoftwareKeyboardController softwareKeyboardController, Object obj, int i) {
        this.selector = i;
        this.controller = softwareKeyboardController;
        this.second = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Selector 0 needs a Context and receives a Note and a NoteCardBounds; any other value
        // needs a RecentListViewModel and two Strings for a page rename. Mismatched types fail
        // with ClassCastException.
        switch (selector) {
            case 0:
                return RecentPagesScreenKt$RecentPagesScreen$9.onNoteClick(this.controller, (Context) this.second, (Note) p0, (NoteCardBounds) p1);
            default:
                return RecentPagesScreenKt$RecentPagesScreen$9.onRenamePage(this.controller, (RecentListViewModel) this.second, (String) p0, (String) p1);
        }
    }
}
