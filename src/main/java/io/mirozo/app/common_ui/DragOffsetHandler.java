/*
 * A one-argument Kotlin function that pairs a MutableFloatState with either an Offset or a
 * LayoutCoordinates argument and forwards both to one of eight static methods chosen by the
 * variant. The same state object is handed to every call, so all calls on one instance share one
 * state holder.
 */
package io.mirozo.app.common_ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class DragOffsetHandler implements kotlin.jvm.functions.Function1 {
    public final MutableFloatState state;
    public final int variant;

    public DragOffsetHandler(final MutableFloatState state, final int variant) {
        super();
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o) {
		// The expected argument type depends on the variant: 0, 2, 4 and 5 cast it to Offset,
		// while 1, 3, 6 and the default cast it to LayoutCoordinates. Passing the other type
		// throws ClassCastException.
		switch (variant) {
            case 0: return DraggableBottomSheetKt$DraggableBottomSheet$2$3$1$1.setDragStartY(this.state, (Offset)o);
            case 1: return FileEditorSheetKt$FileEditorSheet$4.captureSheetHeight(this.state, (LayoutCoordinates)o);
            case 2: return FileEditorSheetKt$FileEditorSheet$4$2$5$1$1.onDragStart(this.state, (Offset)o);
            case 3: return SimpleDraggableBottomSheetDialogKt$SimpleDraggableBottomSheetDialog$2.recordSheetHeight(this.state, (LayoutCoordinates)o);
            case 4: return SimpleDraggableBottomSheetDialogKt$SimpleDraggableBottomSheetDialog$2$2$5$1$1.recordDragStart(this.state, (Offset)o);
            case 5: return SimpleDraggableBottomSheetKt$SimpleDraggableBottomSheet$3$5$1$1.recordDragStart(this.state, (Offset)o);
            case 6: return DraggableBottomSheetKt.onSheetLayout(this.state, (LayoutCoordinates)o);
            default: return SimpleDraggableBottomSheetKt.recordSheetHeight(this.state, (LayoutCoordinates)o);
        }
	}
}
