package io.mirozo.app.home.components;

import androidx.compose.animation.core.Easing;

/**
 * Cubic Bézier easing from 0 to 1 with the two inner control values x1 and x2.
 */
public final class BezierEasing implements Easing {

    public final float x1;
    public final float x2;

    public BezierEasing(float x1, float x2) {
        this.x1 = x1;
        this.x2 = x2;
    }

    @Override
    public final float transform(float fraction) {
        // This computes 3(1-t)²t·x1 + 3(1-t)t²·x2 + t³ directly in t, so 0 maps to 0 and 1 to 1;
        // e.g. t=0.5, x1=0.25, x2=0.75 gives 0.5.
        float remaining = 1 - fraction;
        float threeRemaining = 3 * remaining;
        float x1Term = remaining * threeRemaining * fraction * x1;
        return fraction * fraction * fraction + (threeRemaining * fraction * fraction * x2 + x1Term);
    }
}
