/*
 * No-argument action that ends selection mode on a ChatViewModel: kind 0 delegates to the
 * TaskWithPageContent exitSelectionMode helper, and other kinds call exitSelectionMode on the
 * model directly.
 */
package io.mirozo.app.home.task.tasktab;

import io.mirozo.app.home.ui.ChatViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TaskTabExitSelectionAction implements Function0 {
    public final int kind;
    public final ChatViewModel model;
    
    public TaskTabExitSelectionAction(final ChatViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final ChatViewModel model = this.model;
                // The model may be null; in this branch a null model makes the action a no-op that
                // still returns Unit.
                if (model != null) {
                    model.exitSelectionMode();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                // The model is forwarded even when null; how null is handled is left to the
                // helper.
                return TaskWithPageContentKt$TaskWithPageContent$9$1$1$3.exitSelectionMode(this.model);
            }
        }
    }
}
