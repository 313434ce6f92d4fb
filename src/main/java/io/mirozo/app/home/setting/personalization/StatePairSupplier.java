/*
 * Binds two MutableStates to one of three no-argument actions in the skills-screen classes. Each
 * target receives both states in the order the constructor received them.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class StatePairSupplier implements Function0
{
    public final int selector;
    public final MutableState first;
    public final MutableState second;
    
    public StatePairSupplier(final MutableState first, final MutableState second, final int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Object invoke() {
        // Selector 0 runs deleteConfirmAction and 1 runs dismissGithubImport; 2 or any other value
        // runs updateImportDialogStates. Swapping first and second at construction swaps them for
        // the target too.
        switch (this.selector) {
            default: {
                return SkillsFragmentKt.updateImportDialogStates(this.first, this.second);
            }
            case 0: {
                return SkillsFragmentKt$SkillItem$2$2$1$3.deleteConfirmAction(this.first, this.second);
            }
            case 1: {
                return SkillsFragmentKt$SkillsScreen$3.dismissGithubImport(this.first, this.second);
            }
        }
    }
}
