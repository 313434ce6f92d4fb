/*
 * Static helpers that implement FloatAnimationSpec operations in terms of the spec's own methods;
 * d and e only delegate to a and c.
 */
package androidx.compose.animation.core;

public abstract class f {
    public static float d(FloatAnimationSpec floatAnimationSpec, float initialValue, float targetValue, float initialVelocity) {
        return a(floatAnimationSpec, initialValue, targetValue, initialVelocity);
    }

    public static float a(FloatAnimationSpec floatAnimationSpec, float initialValue, float targetValue, float initialVelocity) {
        // Evaluates velocity at the end time: if getDurationNanos returns 300000000 for these
        // inputs, the velocity is read at 300 ms.
        return floatAnimationSpec.getVelocityFromNanos(floatAnimationSpec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    public static VectorizedAnimationSpec b(FloatAnimationSpec floatAnimationSpec, TwoWayConverter twoWayConverter) {
        return floatAnimationSpec.vectorize(twoWayConverter);
    }

    public static VectorizedFloatAnimationSpec c(FloatAnimationSpec floatAnimationSpec, TwoWayConverter twoWayConverter) {
        // The converter is ignored; the wrapper is built from the spec alone.
        return new VectorizedFloatAnimationSpec(floatAnimationSpec);
    }

    public static VectorizedFloatAnimationSpec e(FloatAnimationSpec floatAnimationSpec, TwoWayConverter twoWayConverter) {
        return c(floatAnimationSpec, twoWayConverter);
    }
}
