/*
 * One-argument callback that takes a page id String and acts on a PageViewModel: kind 0 calls
 * selectPage and any other kind calls removePage.
 */
package io.mirozo.app.home.task.tasktab;

import io.mirozo.app.home.page.viewmodel.PageViewModel;

import kotlin.jvm.functions.Function1;

public final class TaskTabPageCallback implements Function1 {
    public final int kind;
    public final PageViewModel model;
    
    public TaskTabPageCallback(final PageViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Both branches cast to String, so any other argument type throws ClassCastException
        // whatever the kind; a null id is passed through.
        switch (this.kind) {
            default: {
                final String id = (String)o;
                return TaskWithPageContentKt$TaskWithPageContent$13$1$8$2$1.removePage(this.model, id);
            }
            case 0: {
                final String id2 = (String)o;
                return TaskWithPageContentKt$TaskWithPageContent$13$1$8$2$1.selectPage(this.model, id2);
            }
        }
    }
}
