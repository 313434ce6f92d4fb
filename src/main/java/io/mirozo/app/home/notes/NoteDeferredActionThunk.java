/*
 * Defers an action that needs two captured values until a no-argument call. The values are stored
 * untyped as firstArg and secondArg. invoke casts both back to the types the chosen target
 * expects; the targets cover memo task lists, note detail, tag notes, the notes tab and URL
 * preview. Because the fields are Object, a value that does not match the kind fails at its cast
 * when the action runs, not when the thunk is built.
 */
package io.mirozo.app.home.notes;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ImageBitmap;

import io.mirozo.app.home.notes.data.MemoTaskDataState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NoteDeferredActionThunk implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;
    /**
     * For every kind except 6, this is the target's first parameter.
     */
    public final Object firstArg;
    public final Object secondArg;

    public NoteDeferredActionThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MemoTaskListActivityKt$MemoTaskListScreen$2$1$2$1$1$1$1.runActions((Function0) this.firstArg, (Function0) this.secondArg);
            case 1:
                return NoteDetailActivity$onCreate$1.applyImageBitmap((ImageBitmap) this.firstArg, (MutableState) this.secondArg);
            case 2:
                return NoteDetailActivity$onCreate$1$8$2.startEditingNote((NoteDetailActivity) this.firstArg, (Note) this.secondArg);
            case 3:
                return TagNotesScreenKt$TagNotesScreen$2.dispatchState((Function1) this.firstArg, (State) this.secondArg);
            case 4:
                return MemoTaskListActivityKt.shouldLoadMore((LazyListState) this.firstArg, (MemoTaskDataState) this.secondArg);
            case 5:
                return NotesTabContentKt.isListAtTop((LazyStaggeredGridState) this.firstArg, (State) this.secondArg);
            case 6:
                // Kind 6 reads the arguments in reverse order: secondArg must be the Context and
                // firstArg the String.
                return NotesTabContentKt.onNotesTabTokenAction((Context) this.secondArg, (String) this.firstArg);
            // Any kind other than 0 to 6 calls openPreviewInWebView. It expects a Context in
            // firstArg and a WebLinkData in secondArg.
            default:
                return UrlPreviewScreenKt.openPreviewInWebView((Context) this.firstArg, (WebLinkData) this.secondArg);
        }
    }
}
