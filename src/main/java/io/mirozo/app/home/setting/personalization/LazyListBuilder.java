/*
 * Bundles three one-argument callbacks into one Function1. Each constructor fixes the selector,
 * and the untyped fields extra and function hold different types depending on which constructor
 * ran. Selector 0 passes a String to submitEditedMemory. Selectors 1 and 2 take a LazyListScope
 * and fill it through populateMemoryList or fileTreeListContent.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.bytedance.axon.axon_android.MemoryItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class LazyListBuilder implements Function1
{
    public final int selector;
    public final MutableState state;
    /**
     * Holds a MemoryItem for selector 0, a MutableState for 1 and a SnapshotStateMap for 2; invoke
     * casts it back to match.
     */
    public final Object extra;
    /**
     * Holds a Function2 for selectors 0 and 2, but a MemoryManageUiState for selector 1.
     */
    public final Object function;
    
    public LazyListBuilder(final Function2 function, final MemoryItem extra, final MutableState state) {
        this.selector = 0;
        this.function = function;
        this.extra = extra;
        this.state = state;
    }
    
    /**
     * The overloads differ only by parameter types, so the order of arguments picks the selector.
     * This one sets 2, which invoke reaches through its default branch.
     */
    public LazyListBuilder(final MutableState state, final SnapshotStateMap extra, final Function2 function) {
        this.selector = 2;
        this.state = state;
        this.extra = extra;
        this.function = function;
    }
    
    public LazyListBuilder(final MemoryManageUiState function, final MutableState state, final MutableState extra) {
        this.selector = 1;
        this.function = function;
        this.state = state;
        this.extra = extra;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.selector) {
            default: {
                final SnapshotStateMap snapshotStateMap = (SnapshotStateMap)this.extra;
                final Function2 action3 = (Function2)this.function;
                final LazyListScope lazyListScope3 = (LazyListScope)o;
                return SkillDetailActivityKt.fileTreeListContent(this.state, snapshotStateMap, action3, lazyListScope3);
            }
            case 0: {
                final Function2 action2 = (Function2)this.function;
                final MemoryItem memoryItem = (MemoryItem)this.extra;
                final MutableState mutableState2 = this.state;
                final String s = (String)o;
                return MemoryManageFragmentKt.submitEditedMemory(action2, memoryItem, mutableState2, s);
            }
            case 1: {
                final MemoryManageUiState state2 = (MemoryManageUiState)this.function;
                final MutableState mutableState3 = (MutableState)this.extra;
                final LazyListScope lazyListScope2 = (LazyListScope)o;
                return MemoryManageFragmentKt.populateMemoryList(state2, this.state, mutableState3, lazyListScope2);
            }
        }
    }
}
