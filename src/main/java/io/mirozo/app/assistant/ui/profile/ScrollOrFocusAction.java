/*
 * Runs one of four actions on a stored target chosen by index. For 0 to 2 it treats the target as
 * a LazyListState and returns the visible-items result of the files, plan or skills screen helper;
 * otherwise it treats the target as a FocusManager.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScrollOrFocusAction implements Function0 {
    public final Object target;
    public final int index;

    public ScrollOrFocusAction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return FilesScreenKt$FilesScreen$5$1.visibleItems((LazyListState) this.target);
            case 1:
                return PlanScreenKt$PlanScreen$4$1.visibleItems((LazyListState) this.target);
            case 2:
                return SkillsScreenKt$SkillsScreen$5$1.visibleItems((LazyListState) this.target);
            default:
                // This branch returns Unit, not the helper's result.
                androidx.compose.ui.focus.c.a((FocusManager) this.target, false, 1, (Object) null);
                return Unit.INSTANCE;
        }
    }
}
