/*
 * A no-argument Kotlin function that holds a Window and an Activity and passes both to one of two
 * AnchoredMenu dialog-window methods chosen by the variant, returning that method's result.
 */
package io.mirozo.app.common_ui;

import android.app.Activity;
import android.view.Window;

public final class WindowActivitySupplier implements kotlin.jvm.functions.Function0 {
    public final Window window;
    public final Activity activity;
    public final int variant;

    public WindowActivitySupplier(final Window window, final Activity activity, final int variant) {
        super();
        this.variant = variant;
        this.window = window;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
		// Variant 0 calls styleDialogWindow; every other value calls configureDialogWindow.
		switch (variant) {
            case 0: return AnchoredMenuKt$AnchoredMenu$1.styleDialogWindow(this.window, this.activity);
            default: return AnchoredMenuKt$AnchoredMenu$3.configureDialogWindow(this.window, this.activity);
        }
	}
}
