package io.mirozo.app.home.setting.personalization;

import androidx.compose.runtime.MutableState;

import com.bytedance.axon.axon_android.Skill;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* One-argument callback with two captured values; the selector decides how
 * the captured values and the argument are cast and which handler runs. */
public final class SkillsScreenHandler implements Function1 {
    public SkillsScreenHandler(int selector, Object target, Object arg) {
        this.selector = selector;
        this.target = target;
        this.arg = arg;
    }

    public final int selector;
    public final Object target;
    public final Object arg;

    /**
     * Target and arg change type with the selector. For example, 1 expects an Function0 and a
     * SkillsFragment, and 3 expects a Function1 and a MutableState. Values above 3 use the
     * default pairing. A wrong pairing fails with ClassCastException only when invoked.
     */
    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return SkillDetailBinder.bindContent((SkillDetailActivity)target, (SkillDisplayData)arg, (Function2)value);
            case 1:
                return SkillsFragmentHandlers.onSkillSelected((Function0)target, (SkillsFragment)arg, (Skill)value);
            case 2:
                return SkillsScreenActions.onSkillToggled((Function2)target, (Skill)arg, (Boolean)value);
            case 3:
                return MemoryManageFragmentKt.onTextChanged((Function1)target, (MutableState)arg, (String)value);
            default:
                return SkillsFragment.onListResult((SkillsFragment)target, (Skill)arg, (List)value);
        }
    }
}
