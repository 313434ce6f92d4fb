/*
 * A no-argument Kotlin function whose single Object field is cast according to the variant: a
 * Window for variant 0, a TitleBar otherwise.
 */
package io.mirozo.app.common_ui;

import android.view.Window;

public final class TitleBarSupplier implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int variant;

    public TitleBarSupplier(final Object target, final int variant) {
        super();
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
		// The cast happens inside invoke, so a wrong target type throws ClassCastException only
		// when invoke runs, not at construction.
		switch (variant) {
            case 0: return FileEditorSheetKt$FileEditorSheet$4.resetDimAmount((Window)this.target);
            default: return CommonTopBarKt.invokeBackAction((TitleBar)this.target);
        }
	}
}
