/*
 * Binds an activity result launcher and a Context into a no-argument action. It passes both, in
 * that order, to launchResultAction for kind 0 or to notesTabLaunchAction for any other kind. Both
 * values are captured once, so every call uses the same launcher and Context.
 */
package io.mirozo.app.home.notes;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

public final class NoteLauncherContextThunk implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final ManagedActivityResultLauncher launcher;
    public final Context context;

    public NoteLauncherContextThunk(ManagedActivityResultLauncher managedActivityResultLauncher, Context context, int i) {
        this.kind = i;
        this.launcher = managedActivityResultLauncher;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NotesTabContentKt$NotesTabContent$11$3$1.launchResultAction(this.launcher, this.context);
            default:
                return NotesTabContentKt.notesTabLaunchAction(this.launcher, this.context);
        }
    }
}
