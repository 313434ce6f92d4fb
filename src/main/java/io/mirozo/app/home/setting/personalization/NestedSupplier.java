/*
 * Packs nine no-argument actions into one Function0. Each action receives a captured Function0 and
 * a MutableState, and the selector fixes which static target runs. The targets sit in
 * memory-screen, recommended-skill item and skill item and screen classes.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class NestedSupplier implements Function0
{
    public final int selector;
    /**
     * Passed unchanged to the target along with state. This class never invokes it itself, so the
     * target decides when or whether it runs.
     */
    public final Function0 supplier;
    public final MutableState state;
    
    public NestedSupplier(final Function0 supplier, final MutableState state, final int selector) {
        this.selector = selector;
        this.supplier = supplier;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        // Cases cover 0 through 8; any other value falls to openGithubImportAction. Cases 1 to 3
        // share one target class and differ only in the method, as do cases 4 to 7.
        switch (this.selector) {
            default: {
                return SkillsFragmentKt$SkillsScreen$1$1$1$1$1$1.openGithubImportAction(this.supplier, this.state);
            }
            case 0: {
                return MemoryManageFragmentKt$MemoryManageScreen$7.confirmDeleteAll(this.supplier, this.state);
            }
            case 1: {
                return RecommendedSkillsFragmentKt$RecommendedSkillItem$1$2$2$3.dismissAndTry(this.supplier, this.state);
            }
            case 2: {
                return RecommendedSkillsFragmentKt$RecommendedSkillItem$1$2$2$3.dismissAndShare(this.supplier, this.state);
            }
            case 3: {
                return RecommendedSkillsFragmentKt$RecommendedSkillItem$1$2$2$3.dismissAndDelete(this.supplier, this.state);
            }
            case 4: {
                return SkillsFragmentKt$SkillItem$2$2$1$3.replaceAction(this.supplier, this.state);
            }
            case 5: {
                return SkillsFragmentKt$SkillItem$2$2$1$3.addToProjectAction(this.supplier, this.state);
            }
            case 6: {
                return SkillsFragmentKt$SkillItem$2$2$1$3.shareAction(this.supplier, this.state);
            }
            case 7: {
                return SkillsFragmentKt$SkillItem$2$2$1$3.tryInChatAction(this.supplier, this.state);
            }
            case 8: {
                return SkillsFragmentKt$SkillItem$4.confirmDeleteAction(this.supplier, this.state);
            }
        }
    }
}
