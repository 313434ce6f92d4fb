/*
 * Default helpers for finite animation specs: such a spec is never infinite, and its end velocity
 * comes from x_2.
 */
package androidx.compose.animation.core;

public abstract class z {
    public static boolean c(VectorizedFiniteAnimationSpec<?> receiver) {
        // Forwards to a, so the result is always false.
        return z.a(receiver);
    }

    public static <V extends AnimationVector> V b(VectorizedFiniteAnimationSpec<V> receiver, V initialValue, V targetValue, V initialVelocity) {
        return x_2.a(receiver, initialValue, targetValue, initialVelocity);
    }

    /** A finite spec is never infinite. */
    public static boolean a(VectorizedFiniteAnimationSpec<?> receiver) {
        return false;
    }
}
