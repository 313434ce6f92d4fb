/*
 * Wraps one target in a no-argument callback. Kind 0 treats it as a ManagedActivityResultLauncher
 * and hands it to the notes-tab launch helper; any other kind treats it as a MutableState for the
 * share screen's closing helper. A target of the wrong type throws ClassCastException only when
 * invoke runs, not at construction.
 */
package io.mirozo.app.home.notes;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class NotesLauncherThunk implements Function0 {
    public final int kind;
    public final Object target;

    public NotesLauncherThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NotesTabContentKt.launchForResult((ManagedActivityResultLauncher) this.target);
            default:
                return ShareNoteScreenKt.invokeClosingTrue((MutableState) this.target);
        }
    }
}
