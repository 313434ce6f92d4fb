package io.mirozo.app.home.setting.personalization;

import com.bytedance.axon.axon_android.Skill;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class SkillsBiFunction implements Function2
{
    public final int selector;
    public final Object target;
    
    /**
     * target must be a SkillsFragment for selectors 0 and 1 and a SkillDetailActivity for every
     * other value.
     */
    public SkillsBiFunction(final Object target, final int selector) {
        this.selector = selector;
        this.target = target;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Argument types depend on selector: 0 needs String and Function0, 1 Skill and
        // Boolean, others two Strings.
        switch (this.selector) {
            default: {
                return SkillDetailActivity$onCreate$1$1.bindOpenMarkdownViewer((SkillDetailActivity)this.target, (String)o, (String)o2);
            }
            case 0: {
                return SkillsFragment$onCreateView$1$1$1.importSkillFromGithub((SkillsFragment)this.target, (String)o, (Function0)o2);
            }
            case 1: {
                return SkillsFragment$onCreateView$1$1$1.setSkillEnabled((SkillsFragment)this.target, (Skill)o, (Boolean)o2);
            }
        }
    }
}
