/*
 * A two-argument Kotlin function that takes a Composer and an int and forwards them, with a stored
 * modifier, alpha, content scale and two ints, to one of two OptimizedLogoKt update methods.
 */
package io.mirozo.app.common_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

public final class OptimizedLogoContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int changedAux;
    public final float alpha;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final int variant;

    public OptimizedLogoContent(final Modifier modifier, final float alpha, final ContentScale contentScale, final int changed, final int changedAux, final int variant) {
        super();
        this.variant = variant;
        this.modifier = modifier;
        this.alpha = alpha;
        this.contentScale = contentScale;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
		// Variant 0 calls the light-mode method and any other value calls the dark-mode one. Both
		// take identical arguments, so only the variant decides which runs.
		switch (variant) {
            case 0: return OptimizedLogoKt.lightModeOnlyLogoUpdate(this.modifier, this.alpha, this.contentScale, this.changed, this.changedAux, (Composer)o, (int)o2);
            default: return OptimizedLogoKt.darkModeOnlyLogoUpdate(this.modifier, this.alpha, this.contentScale, this.changed, this.changedAux, (Composer)o, (int)o2);
        }
	}
}
