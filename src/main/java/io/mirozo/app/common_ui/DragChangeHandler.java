/*
 * A two-argument Kotlin function used as a drag callback. Each call passes the stored coroutine
 * scope and Animatable, plus the pointer change and a float amount, to one of four static handlers
 * picked by the variant.
 */
package io.mirozo.app.common_ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlinx.coroutines.b0_2;

public final class DragChangeHandler implements kotlin.jvm.functions.Function2 {
    public final b0_2 scope;
    public final Animatable animatable;
    public final int variant;

    public DragChangeHandler(final b0_2 scope, final Animatable animatable, final int variant) {
        super();
        this.variant = variant;
        this.scope = scope;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
		// The second argument is cast from Object to float, so it must be a boxed Float: null
		// throws NullPointerException and any other box type throws ClassCastException. Variants
		// other than 0, 1 and 2 take the default branch.
		switch (variant) {
            case 0: return DraggableBottomSheetKt$DraggableBottomSheet$2$3$1$1.onDrag(this.scope, this.animatable, (PointerInputChange)o, (float)o2);
            case 1: return FileEditorSheetKt$FileEditorSheet$4$2$5$1$1.onDragChange(this.scope, this.animatable, (PointerInputChange)o, (float)o2);
            case 2: return SimpleDraggableBottomSheetDialogKt$SimpleDraggableBottomSheetDialog$2$2$5$1$1.onVerticalDrag(this.scope, this.animatable, (PointerInputChange)o, (float)o2);
            default: return SimpleDraggableBottomSheetKt$SimpleDraggableBottomSheet$3$5$1$1.launchDragUpdate(this.scope, this.animatable, (PointerInputChange)o, (float)o2);
        }
	}
}
