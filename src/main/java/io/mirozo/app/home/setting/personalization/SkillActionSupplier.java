/*
 * Binds a captured Skill and Function1 to one of six skill actions. All six are static methods of
 * SkillsFragmentKt$SkillsScreen$1$1$3$1$1, so a caller gets a no-argument action for each skill.
 */
package io.mirozo.app.home.setting.personalization;

import com.bytedance.axon.axon_android.Skill;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class SkillActionSupplier implements Function0
{
    public final int selector;
    /**
     * Handed to the target along with skill. This class never calls it, so the target decides
     * whether the skill reaches it.
     */
    public final Function1 function;
    public final Skill skill;
    
    public SkillActionSupplier(final Function1 function, final Skill skill, final int selector) {
        this.selector = selector;
        this.function = function;
        this.skill = skill;
    }
    
    @Override
    public final Object invoke() {
        // Selectors 0 to 4 have their own cases; 5 or any other value reaches addSkillToProject.
        switch (this.selector) {
            default: {
                return SkillsFragmentKt$SkillsScreen$1$1$3$1$1.addSkillToProject(this.function, this.skill);
            }
            case 0: {
                return SkillsFragmentKt$SkillsScreen$1$1$3$1$1.clickSkill(this.function, this.skill);
            }
            case 1: {
                return SkillsFragmentKt$SkillsScreen$1$1$3$1$1.replaceSkill(this.function, this.skill);
            }
            case 2: {
                return SkillsFragmentKt$SkillsScreen$1$1$3$1$1.deleteSkill(this.function, this.skill);
            }
            case 3: {
                return SkillsFragmentKt$SkillsScreen$1$1$3$1$1.shareSkill(this.function, this.skill);
            }
            case 4: {
                return SkillsFragmentKt$SkillsScreen$1$1$3$1$1.tryInChatSkill(this.function, this.skill);
            }
        }
    }
}
