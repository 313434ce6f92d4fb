/*
 * A no-argument Kotlin function whose only state is a variant number, which picks one of four
 * static methods to call; invoke returns that method's result.
 */
package io.mirozo.app.common_ui;

public final class DispatchingSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public DispatchingSupplier(final int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
		// Any variant other than 0, 1 or 2 runs the last branch.
		switch (variant) {
            case 0: return AnchoredMenuKt.noOpContentClick();
            case 1: return AnchoredMenuKt.noOpItemsClick();
            case 2: return GradientDoubleIconButtonKt.doNothingAlt();
            default: return GradientDoubleIconButtonKt.doNothing();
        }
	}
}
