/*
 * Default duration and velocity helpers for duration-based specs, with the shared parts delegated
 * to z and x_2.
 */
package androidx.compose.animation.core;

public abstract class y_2 {
    public static boolean d(VectorizedDurationBasedAnimationSpec<?> receiver) {
        // Always false, because z.a returns false for every finite spec.
        return z.a(receiver);
    }

    public static <V extends AnimationVector> long b(VectorizedDurationBasedAnimationSpec<V> receiver, V initialValue, V targetValue, V initialVelocity) {
        return a(receiver, initialValue, targetValue, initialVelocity);
    }

    public static <V extends AnimationVector> V c(VectorizedDurationBasedAnimationSpec<V> receiver, V initialValue, V targetValue, V initialVelocity) {
        return x_2.a(receiver, initialValue, targetValue, initialVelocity);
    }

    /** Duration including the start delay, in nanoseconds. */
    public static long a(VectorizedDurationBasedAnimationSpec<?> receiver, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        int delayMillis = receiver.getDelayMillis();
        // Ignores the value vectors. For example, a 300 ms duration plus a 50 ms delay gives 350 ×
        // 1,000,000 = 350,000,000 ns; the millisecond sum is int arithmetic and is widened to long
        // only for the multiplication.
        return (receiver.getDurationMillis() + delayMillis) * 1000000L;
    }
}
