/*
 * Passes its single argument, with the captured fragment, to a handler picked by selector.
 * Selectors 0 to 3 go to the four RecommendedSkillsFragmentHandlers skill actions, and any other
 * value goes to RecommendedSkillsFragment.onTextResult.
 */
package io.mirozo.app.home.setting.personalization;

import com.bytedance.axon.axon_android.RecommendedSkill;

import kotlin.jvm.functions.Function1;

/* One-argument callback bound to a RecommendedSkillsFragment; the selector
 * picks the handler and how the argument is cast. */
public final class RecommendedSkillsFragmentHandler implements Function1 {
    public RecommendedSkillsFragmentHandler(RecommendedSkillsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    public final int selector;
    public final RecommendedSkillsFragment fragment;

    @Override
    public final Object invoke(Object value) {
        // The argument type depends on the selector: 0 to 3 need a RecommendedSkill and anything
        // else needs a String. For example, selector 4 with a RecommendedSkill throws
        // ClassCastException at invoke. A null passes any of these casts.
        switch (selector) {
            case 0:
                return RecommendedSkillsFragmentHandlers.onFirstSkillAction(fragment, (RecommendedSkill)value);
            case 1:
                return RecommendedSkillsFragmentHandlers.onSecondSkillAction(fragment, (RecommendedSkill)value);
            case 2:
                return RecommendedSkillsFragmentHandlers.onThirdSkillAction(fragment, (RecommendedSkill)value);
            case 3:
                return RecommendedSkillsFragmentHandlers.onFourthSkillAction(fragment, (RecommendedSkill)value);
            default:
                return RecommendedSkillsFragment.onTextResult(fragment, (String)value);
        }
    }
}
