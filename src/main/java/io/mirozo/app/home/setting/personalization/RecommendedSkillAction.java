/*
 * Defers a call that pairs a captured one-argument callback with a captured RecommendedSkill.
 * invoke passes both to one of four RecommendedSkillsScreenActions forwarders chosen by selector
 * and returns its result.
 */
package io.mirozo.app.home.setting.personalization;

import com.bytedance.axon.axon_android.RecommendedSkill;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* No-argument callback that passes a captured RecommendedSkill to a captured
 * one-argument callback; the selector picks the screen function. */
public final class RecommendedSkillAction implements Function0 {
    /**
     * Both values are bound here with their types, and nothing is cast later, so invoke cannot
     * fail on types. Selector 3 and any out-of-range value use invokeFourthSkillCallback.
     */
    public RecommendedSkillAction(Function1 callback, RecommendedSkill skill, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.skill = skill;
    }

    public final int selector;
    public final Function1 callback;
    public final RecommendedSkill skill;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return RecommendedSkillsScreenActions.invokeFirstSkillCallback(callback, skill);
            case 1:
                return RecommendedSkillsScreenActions.invokeSecondSkillCallback(callback, skill);
            case 2:
                return RecommendedSkillsScreenActions.invokeThirdSkillCallback(callback, skill);
            default:
                return RecommendedSkillsScreenActions.invokeFourthSkillCallback(callback, skill);
        }
    }
}
