/*
 * Drag callback for three bottom sheets. invoke takes the drag amount as a Float, builds that
 * sheet's draggableState block from the shared Animatable and the amount, and passes the stored
 * $scope and the block, with two nulls and 3, to d0_2.C. Variant 0 builds the clipboard sheet's
 * block, variant 1 the task-permission sheet's, and any other value the welcome-credits sheet's.
 * Each path returns Unit once the call returns.
 */
package io.mirozo.app.home.components;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.d0_2;

public final class DraggableStateLambda implements Function1 {
    public final int variant;
    public final Animatable $anim;
    public final b0_2 $scope;

    /**
     * The scope comes first and the variant last. Every drag passes this same Animatable instance
     * to its block.
     */
    public DraggableStateLambda(b0_2 scope, Animatable animatable, int i) {
        this.variant = i;
        this.$scope = scope;
        this.$anim = animatable;
    }

    // Each variant launches the drag handler coroutine of its own bottom sheet in the given scope.
    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                // Unboxing the Float throws NullPointerException on a null argument and
                // ClassCastException on any other type.
                float dragAmount = (Float) p1;
                ClipboardDialogKt$ClipboardBottomSheet$draggableState$1$1$1 block = new ClipboardDialogKt$ClipboardBottomSheet$draggableState$1$1$1(this.$anim,
                        dragAmount, null);
                d0_2.C(this.$scope, null, null, block, 3);
                break;
            case 1:
                float dragAmount2 = (Float) p1;
                TaskPermissionDialogKt$TaskPermissionBottomSheet$draggableState$1$1$1 block2 = new TaskPermissionDialogKt$TaskPermissionBottomSheet$draggableState$1$1$1(this.$anim,
                        dragAmount2, null);
                d0_2.C(this.$scope, null, null, block2, 3);
                break;
            default:
                float dragAmount3 = (Float) p1;
                WelcomeCreditsBottomSheetKt$WelcomeCreditsBottomSheet$draggableState$1$1$1 block3 = new WelcomeCreditsBottomSheetKt$WelcomeCreditsBottomSheet$draggableState$1$1$1(this.$anim,
                        dragAmount3, null);
                d0_2.C(this.$scope, null, null, block3, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
