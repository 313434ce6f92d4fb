/*
 * Re-runs MemoSelectPageContent with a stored selection callback, change callback, item list and
 * action callback. Whatever kind holds, invoke() makes the same call. It forwards the four values
 * in order, sets the changed mask's low bit and runs it through updateChangedFlags, and leaves the
 * default mask untouched.
 */
package io.mirozo.app.home.page.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemoSelectPageLambda implements Function2 {
    // Selects the branch taken in invoke().
    public final int kind;
    public final Function0 onSelect;
    public final Function1 onChange;
    public final List items;
    public final Function1 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Takes kind as its last parameter. onChange and onAction are both Function1 and differ only
     * by position, so swapping them at the call site compiles but sends events to the wrong
     * callback.
     */
    public MemoSelectPageLambda(Function0 onSelect, Function1 onChange, List items, Function1 onAction, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.items = items;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Returns Unit after composing; a null Integer throws when unboxed.
     */
    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).intValue();
                MemoSelectPageContentKt.MemoSelectPageContent(this.onSelect, this.onChange, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).intValue();
                MemoSelectPageContentKt.MemoSelectPageContent(this.onSelect, this.onChange, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
