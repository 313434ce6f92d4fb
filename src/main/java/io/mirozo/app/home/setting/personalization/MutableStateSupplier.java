/*
 * Packs seventeen no-argument state actions into one Function0 whose only captured data is a
 * single MutableState. The targets are static methods in MemoryManageFragmentKt, SkillsFragmentKt,
 * RecommendedSkillsFragmentKt, SkillsFragment and their nested classes. Each instance runs the one
 * action its selector names and passes that state to it.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class MutableStateSupplier implements Function0
{
    public final int selector;
    /**
     * The one state object that every branch passes on; the target method decides whether it is
     * read or written.
     */
    public final MutableState state;
    
    public MutableStateSupplier(final MutableState state, final int selector) {
        this.selector = selector;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        // Selectors 0 through 15 each map to their own case. Any other value, for example 16 or
        // -1, falls to onImportDialogDismiss, so a mistyped selector runs that action instead of
        // failing.
        switch (this.selector) {
            default: {
                return SkillsFragmentKt.onImportDialogDismiss(this.state);
            }
            case 0: {
                // Cases 0 to 3 go to nested MemoryManageScreen classes and 8 to 11 to
                // MemoryManageFragmentKt itself. Cases 4 to 7 and 14 to 15 go to SkillsFragment
                // classes, and 12 to 13 to RecommendedSkillsFragmentKt.
                return MemoryManageFragmentKt$MemoryManageScreen$1$1$1.openAddDialog(this.state);
            }
            case 1: {
                return MemoryManageFragmentKt$MemoryManageScreen$1$1$1.openDeleteAllDialog(this.state);
            }
            case 2: {
                return MemoryManageFragmentKt$MemoryManageScreen$5$3.dismissDeleteDialog(this.state);
            }
            case 3: {
                return MemoryManageFragmentKt$MemoryManageScreen$8.dismissDeleteAllDialog(this.state);
            }
            case 4: {
                return SkillsFragment$onCreateView$1$1$1.showMenu(this.state);
            }
            case 5: {
                return SkillsFragment$onCreateView$1$1$1.hideMenu(this.state);
            }
            case 6: {
                return SkillsFragmentKt$SkillItem$5.dismissDeleteConfirmAction(this.state);
            }
            case 7: {
                return SkillsFragmentKt$SkillsScreen$4.hideGithubImportDialog(this.state);
            }
            case 8: {
                return MemoryManageFragmentKt.hideDialog(this.state);
            }
            case 9: {
                return MemoryManageFragmentKt.clearEditTarget(this.state);
            }
            case 10: {
                return MemoryManageFragmentKt.clearDeleteTarget(this.state);
            }
            case 11: {
                return MemoryManageFragmentKt.hideClearAllDialog(this.state);
            }
            case 12: {
                return RecommendedSkillsFragmentKt.showMenu(this.state);
            }
            case 13: {
                return RecommendedSkillsFragmentKt.dismissMenu(this.state);
            }
            case 14: {
                return SkillsFragmentKt.openSkillMenu(this.state);
            }
            case 15: {
                return SkillsFragmentKt.closeSkillMenu(this.state);
            }
        }
    }
}
