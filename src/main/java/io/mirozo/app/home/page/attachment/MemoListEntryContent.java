/*
 * Stores the arguments of one MemoListEntry call and replays it when given a Composer. All three
 * branches of invoke() make the same call, so kind does not change the result. Each branch unboxes
 * the Integer, sets the low bit of the changed mask, renews it with updateChangedFlags and passes
 * the default mask unchanged.
 */
package io.mirozo.app.home.page.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemoListEntryContent implements Function2 {
    // Selects the branch taken in invoke().
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;
    public final List items;
    public final Function1 onAction;
    /**
     * Example: a stored mask of 2 reaches updateChangedFlags as 3, because invoke() sets bit 0.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * kind comes last here, after the masks, and any value is accepted; values other than 0 and 1
     * take the default branch.
     */
    public MemoListEntryContent(Modifier modifier, Function0 onClick, List items, Function1 onAction, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.items = items;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Throws before composing if the Integer argument is null or of another type.
     */
    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).intValue();
                MemoListEntryKt.MemoListEntry(this.modifier, this.onClick, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).intValue();
                MemoListEntryKt.MemoListEntry(this.modifier, this.onClick, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).intValue();
                MemoListEntryKt.MemoListEntry(this.modifier, this.onClick, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
