/*
 * A stateless one-argument Kotlin function whose variant picks one of five static methods.
 * Variants 0 to 2 expect an Offset, and variant 3 and the default expect a DrawScope.
 */
package io.mirozo.app.common_ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawScopeHandler implements kotlin.jvm.functions.Function1 {
    public final int variant;

    public DrawScopeHandler(final int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object o) {
		// If the argument type does not match the variant, the cast throws ClassCastException
		// before any method runs.
		switch (variant) {
            case 0: return FileEditorSheetKt$FileEditorSheet$4$2$4$1.ignoreTap((Offset)o);
            case 1: return SimpleDraggableBottomSheetDialogKt$SimpleDraggableBottomSheetDialog$2$2$4$1.noOpTap((Offset)o);
            case 2: return SimpleDraggableBottomSheetKt$SimpleDraggableBottomSheet$3$4$1.ignoreTap((Offset)o);
            case 3: return GradientDoubleIconButtonKt.drawShadow((DrawScope)o);
            default: return GradientIconButtonKt.drawShadow((DrawScope)o);
        }
	}
}
