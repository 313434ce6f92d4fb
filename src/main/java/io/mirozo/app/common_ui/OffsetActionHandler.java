/*
 * A one-argument Kotlin function that takes an Offset and forwards it, with a stored callback, to
 * one of three sheet methods selected by the variant.
 */
package io.mirozo.app.common_ui;

import androidx.compose.ui.geometry.Offset;

public final class OffsetActionHandler implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 action;
    public final int variant;

    public OffsetActionHandler(final kotlin.jvm.functions.Function0 action, final int variant) {
        super();
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o) {
		// Variants 0 and 1 are explicit; any other value, not just 2, reaches the default branch.
		switch (variant) {
            case 0: return FileEditorSheetKt$FileEditorSheet$4$2$1$1.dismissOnTap(this.action, (Offset)o);
            case 1: return SimpleDraggableBottomSheetDialogKt$SimpleDraggableBottomSheetDialog$2$2$1$1.onTapDismiss(this.action, (Offset)o);
            default: return SimpleDraggableBottomSheetKt$SimpleDraggableBottomSheet$3$1$1.invokeDismissOnTap(this.action, (Offset)o);
        }
	}
}
