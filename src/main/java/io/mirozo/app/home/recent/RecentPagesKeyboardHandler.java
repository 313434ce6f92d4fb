/*
 * One-argument callback holding three untyped objects whose meaning depends on kind. A nonzero
 * kind casts them to a SoftwareKeyboardController, a NotesViewModel and a Context and passes the
 * List argument to previewSelectedNotes. Kind 0 casts them to two functions and a MutableState and
 * passes the Boolean argument to onTasksDrawerAction.
 */
package io.mirozo.app.home.recent;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.notes.viewmodel.NotesViewModel;

import java.util.List;

public final class RecentPagesKeyboardHandler implements Function1 {
    public final int kind;
    /**
     * Untyped so that one class can serve both handlers. If the stored values don't match the
     * kind, the ClassCastException comes when invoke runs, not when the object is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public RecentPagesKeyboardHandler(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            return RecentPagesScreenKt$RecentPagesScreen$9.previewSelectedNotes((SoftwareKeyboardController) this.first, (NotesViewModel) this.second, (Context) this.third, (List) obj);
        }
        return RecentListPageKt$RecentListPage$24$2$1.onTasksDrawerAction((Function1) this.first, (Function1) this.second, (MutableState) this.third, (Boolean) obj);
    }
}
