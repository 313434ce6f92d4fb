/*
 * Routes a String to one of three handlers, casting the captured target to whatever the selected
 * handler needs.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class StateStringCallback implements Function1
{
    public final int selector;
    /**
     * A MutableState for selectors 0 and 1, and a SkillWriteActivity for any other value; the
     * constructor does not check which.
     */
    public final Object target;
    
    public StateStringCallback(final Object target, final int selector) {
        this.selector = selector;
        this.target = target;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Selector 0 calls onTextChanged, 1 calls updateGithubUrl, and anything else calls
        // uploadSelectedSkill.
        switch (this.selector) {
            default: {
                return SkillWriteActivity$onCreate$1$1.uploadSelectedSkill((SkillWriteActivity)this.target, (String)o);
            }
            case 0: {
                return MemoryManageFragmentKt$MemoryEditorDialog$4.onTextChanged((MutableState)this.target, (String)o);
            }
            case 1: {
                return SkillsFragmentKt$SkillsScreen$5.updateGithubUrl((MutableState)this.target, (String)o);
            }
        }
    }
}
