/*
 * Supplies three fixed no-argument actions and captures nothing besides the selector, so instances
 * with the same selector behave the same.
 */
package io.mirozo.app.home.setting.personalization;

import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class SkillsDefaultSupplier implements Function0
{
    public final int selector;
    
    public SkillsDefaultSupplier(final int selector) {
        this.selector = selector;
    }
    
    @Override
    public final Object invoke() {
        // 0 calls noOp, 1 calls doNothing, and any other value returns the empty result from
        // SkillsViewModel.
        switch (this.selector) {
            default: {
                return SkillsViewModel.emptyAddRecommendedSkillResult();
            }
            case 0: {
                return SkillsFragment$onCreateView$1$1$1.noOp();
            }
            case 1: {
                return SkillsFragmentKt$SkillsScreen$3.doNothing();
            }
        }
    }
}
