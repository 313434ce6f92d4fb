/*
 * Implements a one-argument Kotlin function that takes a Density and forwards it with a stored
 * Animatable to one of four static offset helpers, returning that helper's result. An integer
 * variant chooses the helper.
 */
package io.mirozo.app.common_ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.unit.Density;

public final class DensityAnimationHandler implements kotlin.jvm.functions.Function1 {
    public final Animatable animatable;
    public final int variant;

    public DensityAnimationHandler(final Animatable animatable, final int variant) {
        super();
        this.variant = variant;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(final Object o) {
		// Variants 0, 1 and 2 each pick their own helper, and every other value, including
		// negative ones, falls to the default branch. The argument must be a Density or the cast
		// throws ClassCastException.
		switch (variant) {
            case 0: return FileEditorSheetKt$FileEditorSheet$4.sheetOffset(this.animatable, (Density)o);
            case 1: return SimpleDraggableBottomSheetDialogKt$SimpleDraggableBottomSheetDialog$2.offsetToIntOffset(this.animatable, (Density)o);
            case 2: return DraggableBottomSheetKt.offsetYToIntOffset(this.animatable, (Density)o);
            default: return SimpleDraggableBottomSheetKt.computeSheetOffset(this.animatable, (Density)o);
        }
	}
}
