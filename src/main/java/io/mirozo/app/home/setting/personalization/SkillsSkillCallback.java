/*
 * Binds a SkillsFragment to one of eight one-argument handlers. The argument's type depends on the
 * selector: a Skill for 0 to 5, a String for 6 and a boolean for every other value.
 */
package io.mirozo.app.home.setting.personalization;

import com.bytedance.axon.axon_android.Skill;

import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class SkillsSkillCallback implements Function1
{
    public final int selector;
    public final SkillsFragment fragment;
    
    public SkillsSkillCallback(final SkillsFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Cases 0 to 5 cast to Skill and call handlers in SkillsFragment$onCreateView$1$1$1; case
        // 6 and the default call SkillsFragment directly.
        switch (this.selector) {
            default: {
                // The cast unboxes a Boolean, so a null argument throws NullPointerException and
                // any other type throws ClassCastException.
                return SkillsFragment.onSkillAddedToProject(this.fragment, (boolean)o);
            }
            case 0: {
                return SkillsFragment$onCreateView$1$1$1.openSkillDetailClicked(this.fragment, (Skill)o);
            }
            case 1: {
                return SkillsFragment$onCreateView$1$1$1.deleteSkillClicked(this.fragment, (Skill)o);
            }
            case 2: {
                return SkillsFragment$onCreateView$1$1$1.replaceSkillClicked(this.fragment, (Skill)o);
            }
            case 3: {
                return SkillsFragment$onCreateView$1$1$1.trySkillClicked(this.fragment, (Skill)o);
            }
            case 4: {
                return SkillsFragment$onCreateView$1$1$1.shareSkillClicked(this.fragment, (Skill)o);
            }
            case 5: {
                return SkillsFragment$onCreateView$1$1$1.addToProjectClicked(this.fragment, (Skill)o);
            }
            case 6: {
                return SkillsFragment.onShareUrlReady(this.fragment, (String)o);
            }
        }
    }
}
