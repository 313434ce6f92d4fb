/*
 * Computes the velocity that an animation spec reports at the end of its run.
 */
package androidx.compose.animation.core;

public abstract class x_2 {
    public static <V extends AnimationVector> V b(VectorizedAnimationSpec<V> receiver, V initialValue, V targetValue, V initialVelocity) {
        return a(receiver, initialValue, targetValue, initialVelocity);
    }

    /** Velocity at the end of the animation. */
    public static <V extends AnimationVector> V a(VectorizedAnimationSpec<V> receiver, V initialValue, V targetValue, V initialVelocity) {
        // Evaluating velocity at a play time equal to the full duration gives the end velocity; b
        // only forwards to this.
        return receiver.getVelocityFromNanos(receiver.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }
}
