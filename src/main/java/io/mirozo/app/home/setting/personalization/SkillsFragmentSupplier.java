/*
 * Binds a SkillsFragment to one of two no-argument click handlers in
 * SkillsFragment$onCreateView$1$1$1.
 */
package io.mirozo.app.home.setting.personalization;

import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class SkillsFragmentSupplier implements Function0
{
    public final int selector;
    public final SkillsFragment fragment;
    
    public SkillsFragmentSupplier(final SkillsFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // Selector 0 runs onBackClicked; every other value runs openRecommendedClicked. Adding a
        // case therefore changes what that selector value did before.
        switch (this.selector) {
            default: {
                return SkillsFragment$onCreateView$1$1$1.openRecommendedClicked(this.fragment);
            }
            case 0: {
                return SkillsFragment$onCreateView$1$1$1.onBackClicked(this.fragment);
            }
        }
    }
}
