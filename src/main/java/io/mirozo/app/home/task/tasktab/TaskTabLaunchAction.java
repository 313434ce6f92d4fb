/*
 * No-argument action holding an activity-result launcher and a Context: kind 0 calls openCamera
 * and any other kind calls openPhotoPicker, each with the same launcher and context.
 */
package io.mirozo.app.home.task.tasktab;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

public final class TaskTabLaunchAction implements Function0 {
    public final int kind;
    /**
     * Fixed at construction together with kind, so one instance only ever starts its own kind's
     * request; the other request needs a second instance.
     */
    public final ManagedActivityResultLauncher launcher;
    public final Context context;
    
    public TaskTabLaunchAction(final ManagedActivityResultLauncher launcher, final Context context, final int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.context = context;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return TaskWithPageContentKt$TaskWithPageContent$13$1$8$2$1.openPhotoPicker(this.launcher, this.context);
            }
            case 0: {
                return TaskWithPageContentKt$TaskWithPageContent$13$1$8$2$1.openCamera(this.launcher, this.context);
            }
        }
    }
}
