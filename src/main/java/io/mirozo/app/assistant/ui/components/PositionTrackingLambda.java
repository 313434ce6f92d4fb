/*
 * Function1 lambda around one shared MutableFloatState. classId 0 and any value above 1 pass
 * LayoutCoordinates to the login or pending-approval sheet's onGloballyPositioned handler. classId
 * 1 passes a drag-start Offset to a handler working on the same state.
 */
package io.mirozo.app.assistant.ui.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class PositionTrackingLambda implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int classId;
    /**
     * Every branch receives this same state object by reference, so writes made by one handler are
     * visible to the others.
     */
    public final MutableFloatState $offsetState;

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return LarkLoginSheetKt$LarkLoginSheet$2.onGloballyPositioned(this.$offsetState, (LayoutCoordinates) obj);
            case 1:
                return LarkLoginSheetKt$LarkLoginSheet$2$3$5$1$1.onDragStart(this.$offsetState, (Offset) obj);
            default:
                return PendingApprovalSheetKt$PendingApprovalSheet$3.onGloballyPositioned(this.$offsetState, (LayoutCoordinates) obj);
        }
    }

    public PositionTrackingLambda(MutableFloatState mutableFloatState, int classId) {
        this.classId = classId;
        this.$offsetState = mutableFloatState;
    }
}
