package io.mirozo.app.home.components;

import androidx.compose.animation.core.Easing;

/**
 * Cubic Bézier easing from 0 to 1 with the two inner control values x1 and x2.
 */
public final class BezierEasing implements Easing {

    public final float x1;
    public final float x2;

    public BezierEasing(float f, float f2) {
        this.x1 = f;
        this.x2 = f2;
    }

    @Override
    public final float transform(float f) {
        // This computes 3(1-t)²t·x1 + 3(1-t)t²·x2 + t³ directly in t, so 0 maps to 0 and 1 to 1;
        // e.g. t=0.5, x1=0.25, x2=0.75 gives 0.5.
        float f2 = 1 - f;
        float f3 = 3 * f2;
        float f4 = f2 * f3 * f * x1;
        return f * f * f + (f3 * f * f * x2 + f4);
    }
}
