/*
 * Binds a SkillsFragment and a MutableState to one of three no-argument click handlers in
 * SkillsFragment$onCreateView$1$1$1, and each handler receives both values.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class SkillsStateSupplier implements Function0
{
    public final int selector;
    public final SkillsFragment fragment;
    public final MutableState state;
    
    public SkillsStateSupplier(final SkillsFragment fragment, final MutableState state, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        // Selector 0 runs uploadFromFileClicked and 1 runs writeSkillClicked; 2 or any other value
        // runs createSkillViaChatClicked. The state is only passed on, so any change to it is made
        // by the target.
        switch (this.selector) {
            default: {
                return SkillsFragment$onCreateView$1$1$1.createSkillViaChatClicked(this.fragment, this.state);
            }
            case 0: {
                return SkillsFragment$onCreateView$1$1$1.uploadFromFileClicked(this.fragment, this.state);
            }
            case 1: {
                return SkillsFragment$onCreateView$1$1$1.writeSkillClicked(this.fragment, this.state);
            }
        }
    }
}
