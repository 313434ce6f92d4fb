/*
 * Function1 lambda shared by the login and pending-approval sheets. classId 0 and 1 compute a
 * sheet offset from the captured Animatable and the Density passed in. Any other classId runs a
 * tap handler with a captured Function0 and the tap Offset.
 */
package io.mirozo.app.assistant.ui.components;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OffsetAnimationLambda implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int classId;
    /**
     * Holds an Animatable for classId 0 and 1 but a Function0 otherwise, so classId must match the
     * stored object's type.
     */
    public final Object $animatable;

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return LarkLoginSheetKt$LarkLoginSheet$2.sheetOffset((Animatable) this.$animatable, (Density) obj);
            case 1:
                return PendingApprovalSheetKt$PendingApprovalSheet$3.sheetOffset((Animatable) this.$animatable, (Density) obj);
            default:
                return LarkLoginSheetKt$LarkLoginSheet$2$3$1$1.onTap((Function0) this.$animatable, (Offset) obj);
        }
    }

    public OffsetAnimationLambda(Object animatable, int classId) {
        this.classId = classId;
        this.$animatable = animatable;
    }
}
