/*
 * A two-argument Kotlin function that takes a Composer and an int and forwards them, along with
 * six captured values, to one of four static methods picked by the variant. There are two
 * constructors: one takes the variant explicitly, and the other fixes it to 3 and takes its
 * parameters in a different order.
 */
package io.mirozo.app.common_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DraggableSheetContent implements kotlin.jvm.functions.Function2 {
    /**
     * Both changed values are stored as given and forwarded unchanged. They are passed after the
     * captured values and before the call-time arguments.
     */
    public final int changed;
    public final int changedAux;
    public final Modifier modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function3 content;
    public final int variant;

    public DraggableSheetContent(final Modifier modifier, final boolean enabled, final kotlin.jvm.functions.Function0 onClose, final kotlin.jvm.functions.Function3 content, final int changed, final int changedAux, final int variant) {
        super();
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClose = onClose;
        this.content = content;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    /**
     * Always builds variant 3, so invoke reaches the default branch. Its parameter order (enabled
     * and onClose before modifier) differs from the first constructor, but the fields end up the
     * same, so invoke passes arguments in one fixed order either way.
     */
    public DraggableSheetContent(final boolean enabled, final kotlin.jvm.functions.Function0 onClose, final Modifier modifier, final kotlin.jvm.functions.Function3 content, final int changed, final int changedAux) {
        super();
        this.variant = 3;
        this.enabled = enabled;
        this.onClose = onClose;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
		// The second argument is unboxed as an int, so it must be an Integer; null throws
		// NullPointerException. Values other than 0, 1 and 2 go to the default branch.
		switch (variant) {
            case 0: return SimpleDraggableBottomSheetDialogKt.forwardLambda0(this.modifier, this.enabled, this.onClose, this.content, this.changed, this.changedAux, (Composer)o, (int)o2);
            case 1: return SimpleDraggableBottomSheetDialogKt.forwardLambda1(this.modifier, this.enabled, this.onClose, this.content, this.changed, this.changedAux, (Composer)o, (int)o2);
            case 2: return SimpleDraggableBottomSheetKt.recomposeSimpleDraggableBottomSheet(this.modifier, this.enabled, this.onClose, this.content, this.changed, this.changedAux, (Composer)o, (int)o2);
            default: return UDMenuKt.callUDMenu(this.modifier, this.enabled, this.onClose, this.content, this.changed, this.changedAux, (Composer)o, (int)o2);
        }
	}
}
