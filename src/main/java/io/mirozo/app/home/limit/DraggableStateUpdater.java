/*
 * Adapts a one-argument call into a block run through the stored scope. invoke unboxes the
 * incoming Float, wraps it with the held Animatable in a new block object, passes that block with
 * the scope to d0_2.C, and returns kotlin.b0_2.a.
 */
package io.mirozo.app.home.limit;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.d0_2;

public final class DraggableStateUpdater implements Function1 {
    public final b0_2 scope;
    public final Animatable animatable;

    public DraggableStateUpdater(b0_2 scope, Animatable animatable) {
        this.scope = scope;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object value) {
        // A null or non-Float argument throws here, before any block is built.
        float delta = (Float) value;
        LimitNoticeBottomSheetKt$LimitNoticeBottomSheet$draggableState$1$1$1 block =
            new LimitNoticeBottomSheetKt$LimitNoticeBottomSheet$draggableState$1$1$1(
                animatable, delta, null);
        // Launch the drag update in the sheet's coroutine scope with default context and start
        d0_2.C(scope, null, null, block, 3);
        return kotlin.b0_2.a;
    }
}
