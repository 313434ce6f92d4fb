/*
 * Connects a MutableFloatState to a one-argument callback. invoke casts the argument to the type
 * its branch expects and forwards it, with the state, to an ActionSheetDialogKt or
 * FormComponentsKt static function.
 */
package io.mirozo.app.home.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function1;

public final class FloatStateCallback implements Function1 {
    public final int variant;
    public final MutableFloatState state;

    public FloatStateCallback(MutableFloatState mutableFloatState, int variant) {
        this.variant = variant;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 and 1 require an Animatable argument, while 2 and any other value unbox a
        // Float. Mixing them up throws ClassCastException at call time, not at construction.
        switch (this.variant) {
            case 0:
                return ActionSheetDialogKt$ActionSheetDialog$3$1$2$1$2$1.invoke$lambda$3$lambda$2$lambda$1$lambda$0(this.state, (Animatable) obj);
            case 1:
                return ActionSheetDialogKt$ActionSheetDialog$3$1$2$1$3$1.invoke$lambda$3$lambda$2$lambda$1$lambda$0(this.state, (Animatable) obj);
            case 2:
                return FormComponentsKt.FormField$lambda$8$lambda$7(this.state, ((Float) obj).floatValue());
            default:
                return FormComponentsKt.FormField$lambda$8$lambda$7$0(this.state, ((Float) obj).floatValue());
        }
    }
}
