/*
 * Runs one of five no-argument actions on a single captured object whose type depends on the
 * selector. Selectors 0 to 3 expect a MarkdownViewerActivity, RecommendedSkillsFragment,
 * SkillDetailActivity or MemoryManageUiState, and any other value expects a File.
 */
package io.mirozo.app.home.setting.personalization;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class SwitchedSupplier implements Function0 {
    public final int selector;
    public final Object target;

    public SwitchedSupplier(final Object target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any selector outside 0 to 3 reaches deleteTempFile, so a wrong value paired with a
        // non-File target throws ClassCastException.
        switch (selector) {
            case 0:
                return MarkdownViewerActivity$onCreate$1$1.finishActivity((MarkdownViewerActivity)target);
            case 1:
                return RecommendedSkillsFragment$onCreateView$1$1$1.onBackClicked((RecommendedSkillsFragment)target);
            case 2:
                return SkillDetailActivity$onCreate$1$1.bindFinish((SkillDetailActivity)target);
            case 3:
                return MemoryManageFragmentKt.logRenderedItemCount((MemoryManageUiState)target);
            default:
                return SkillsFragment.deleteTempFile((File)target);
        }
    }
}
