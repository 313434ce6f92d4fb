/*
 * Replays a MemoPreviewBar call with a stored modifier, item list and action callback. Both
 * branches of invoke() make the same call, so kind has no effect on the output. The changed mask
 * gets its low bit set and passes through updateChangedFlags, and the default mask is passed as
 * is.
 */
package io.mirozo.app.home.page.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemoPreviewBarContent implements Function2 {
    // Selects the branch taken in invoke().
    public final int kind;
    public final Modifier modifier;
    /**
     * The stored List reference itself is passed on at each replay, and nothing here copies it.
     */
    public final List items;
    public final Function1 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    public MemoPreviewBarContent(Modifier modifier, List items, Function1 onAction, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The Integer is unboxed only as a check, which throws on null, and its value is then dropped.
     */
    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).intValue();
                MemoPreviewBarKt.MemoPreviewBar(this.modifier, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).intValue();
                MemoPreviewBarKt.MemoPreviewBar(this.modifier, this.items, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
