/*
 * Runs one of five no-argument actions. Its two captured values are stored as plain Objects and
 * cast to the types the chosen target needs. The constructor checks nothing, so a mismatch between
 * selector and argument types shows up only as a ClassCastException on invoke.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class ObjectPairSupplier implements Function0
{
    public final int selector;
    public final Object first;
    public final Object second;
    
    public ObjectPairSupplier(final int selector, final Object first, final Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Object invoke() {
        // Order matters. Selector 2 needs a LazyListState then a MemoryManageUiState, and 3 a
        // Function2 then a FileTreeNode.File. Any value above 3 or below 0 needs a File then a
        // SkillsFragment.
        switch (this.selector) {
            default: {
                return SkillsFragment.onSkillUploadDone((File)this.first, (SkillsFragment)this.second);
            }
            case 0: {
                return MemoryManageFragmentKt$MemoryEditorDialog$1.confirmClick((Function1)this.first, (MutableState)this.second);
            }
            case 1: {
                return SkillDetailActivity$onCreate$1$1.bindTrySkill((SkillDetailActivity)this.first, (SkillDisplayData)this.second);
            }
            case 2: {
                return MemoryManageFragmentKt.shouldLoadMore((LazyListState)this.first, (MemoryManageUiState)this.second);
            }
            case 3: {
                return SkillDetailActivityKt.onFileSelected((Function2)this.first, (FileTreeNode.File)this.second);
            }
        }
    }
}
