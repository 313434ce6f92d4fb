/*
 * A no-argument Kotlin function that holds one callback and passes it to one of four static
 * methods chosen by the variant, returning that method's result.
 */
package io.mirozo.app.common_ui;

public final class NestedActionSupplier implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final int variant;

    public NestedActionSupplier(final kotlin.jvm.functions.Function0 action, final int variant) {
        super();
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
		// Only the callback is forwarded; variants outside 0 to 2 go to
		// TitleBarKt.invokeOnBackClick.
		switch (variant) {
            case 0: return GradientDoubleIconButtonKt.invokeCallback(this.action);
            case 1: return GradientDoubleIconButtonKt.invokeSecondCallback(this.action);
            case 2: return SimpleDraggableBottomSheetKt.invokeDismiss(this.action);
            default: return TitleBarKt.invokeOnBackClick(this.action);
        }
	}
}
