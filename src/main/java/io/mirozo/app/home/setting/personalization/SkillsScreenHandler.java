package io.mirozo.app.home.setting.personalization;

import androidx.compose.runtime.MutableState;

import com.bytedance.axon.axon_android.Skill;

import java.util.List;

import callbacks.Action2;
import callbacks.ActionCallback;
import callbacks.ValueCallback2;

/* One-argument callback with two captured values; the selector decides how
 * the captured values and the argument are cast and which handler runs. */
public final class SkillsScreenHandler implements ValueCallback2 {
    public SkillsScreenHandler(int selector, Object target, Object arg) {
        this.selector = selector;
        this.target = target;
        this.arg = arg;
    }

    public final int selector;
    public final Object target;
    public final Object arg;

    /**
     * Target and arg change type with the selector. For example, 1 expects an ActionCallback and a
     * SkillsFragment, and 3 expects a ValueCallback2 and a MutableState. Values above 3 use the
     * default pairing. A wrong pairing fails with ClassCastException only when invoked.
     */
    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return SkillDetailBinder.bindContent((SkillDetailActivity)target, (SkillDisplayData)arg, (Action2)value);
            case 1:
                return SkillsFragmentHandlers.onSkillSelected((ActionCallback)target, (SkillsFragment)arg, (Skill)value);
            case 2:
                return SkillsScreenActions.onSkillToggled((Action2)target, (Skill)arg, (Boolean)value);
            case 3:
                return MemoryManageFragmentKt.onTextChanged((ValueCallback2)target, (MutableState)arg, (String)value);
            default:
                return SkillsFragment.onListResult((SkillsFragment)target, (Skill)arg, (List)value);
        }
    }
}
