/*
 * Function2 lambda that re-runs LarkLoginSheet during recomposition with the captured modifier,
 * expanded flag, title, and dismiss and confirm callbacks. Both switch branches make the identical
 * call, so classId does not change what is drawn. The lowest bit of $flags is set before
 * updateChangedFlags, and $extraFlags passes through unchanged.
 */
package io.mirozo.app.assistant.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LarkLoginSheetLambda implements Function2 {
    public final int $extraFlags;
    public final int $flags;
    // Selects which composable body this shared lambda class runs.
    public final int classId;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final String $title;
    public final Modifier $modifier;
    public final boolean $expanded;

    @Override
    public final Object invoke(Object composer, Object num) {
        int updateChangedFlags;
        switch (this.classId) {
            case 0:
                // The boxed Integer is unboxed only as a null and type check, and the captured
                // flags drive the call instead.
                Composer composer2 = (Composer) composer;
                ((Integer) num).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                LarkLoginSheetKt.LarkLoginSheet(this.$modifier, this.$expanded, this.$title, this.$onDismiss, this.$onConfirm, composer2, updateChangedFlags, this.$extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) num).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                LarkLoginSheetKt.LarkLoginSheet(this.$modifier, this.$expanded, this.$title, this.$onDismiss, this.$onConfirm, composer3, updateChangedFlags, this.$extraFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores every captured value; the given classId is kept, but any value leads to the same
     * LarkLoginSheet call.
     */
    public LarkLoginSheetLambda(Modifier modifier, boolean expanded, String title, Function0 onDismiss, Function0 onConfirm, int flags, int extraFlags, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$expanded = expanded;
        this.$title = title;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }
}
