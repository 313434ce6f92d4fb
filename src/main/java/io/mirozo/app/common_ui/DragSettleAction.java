/*
 * A no-argument Kotlin function that bundles a coroutine scope, an Animatable, a callback and a
 * MutableFloatState. On each call it hands all four to one of five static methods selected by the
 * variant and returns that method's result. Nothing is passed at call time, so everything the
 * selected method needs must be fixed in the constructor.
 */
package io.mirozo.app.common_ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;

import kotlinx.coroutines.b0_2;

public final class DragSettleAction implements kotlin.jvm.functions.Function0 {
    public final b0_2 scope;
    public final Animatable animatable;
    /**
     * Passed through unchanged to the selected method; this class never invokes it itself.
     */
    public final kotlin.jvm.functions.Function0 onAction;
    public final MutableFloatState state;
    public final int variant;

    public DragSettleAction(final b0_2 scope, final Animatable animatable, final kotlin.jvm.functions.Function0 onAction, final MutableFloatState state, final int variant) {
        super();
        this.variant = variant;
        this.scope = scope;
        this.animatable = animatable;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
		// Variants 0 to 3 are matched explicitly; 4 and every other value reach the default
		// branch.
		switch (variant) {
            case 0: return DraggableBottomSheetKt$DraggableBottomSheet$2$3$1$1.onDragEnd(this.scope, this.animatable, this.onAction, this.state);
            case 1: return FileEditorSheetKt$FileEditorSheet$4$2$5$1$1.onDragEnd(this.scope, this.animatable, this.onAction, this.state);
            case 2: return SimpleDraggableBottomSheetDialogKt$SimpleDraggableBottomSheetDialog$2$2$5$1$1.onDragEnd(this.scope, this.animatable, this.onAction, this.state);
            case 3: return SimpleDraggableBottomSheetKt$SimpleDraggableBottomSheet$3$5$1$1.launchDragEnd(this.scope, this.animatable, this.onAction, this.state);
            default: return DraggableBottomSheetKt.launchSettle(this.scope, this.animatable, this.onAction, this.state);
        }
	}
}
