/*
 * Turns two captured ints and the call's argument into one of several results. Branches 0 and 1
 * pass the ints, with a TextFieldBuffer, to edit functions. All other switchCase values fill a
 * Float keyframe spec. The keyframe branches share one shape: the value starts at 0, moves to -6
 * at a midpoint, returns to 0, then holds until the end. They differ in how far second shifts that
 * movement later.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.text.input.TextFieldBuffer
import io.mirozo.app.home.components.SegmentEasing

/** Runs one of several single-argument lambda bodies, chosen by [switchCase], with two captured ints. */
class m(
    @JvmField val first: Int,
    @JvmField val second: Int,
    @JvmField val switchCase: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (switchCase) {
            0 -> return ImeEditCommand_androidKt.e(first, second, obj as TextFieldBuffer)
            1 -> return ImeEditCommand_androidKt.f(first, second, obj as TextFieldBuffer)
            2 -> {
                val keyframes = obj as KeyframesSpec.KeyframesSpecConfig<Float>
                // Example: first = 300 and second = 100 give settleTime 500 and duration 700. The
                // dip then sits at 150, the value is back at 0 by 300, and it holds flat through
                // 700.
                val settleTime = second * 2 + first
                val duration = settleTime + 200
                with(keyframes) {
                    // Every keyframe time in these branches is at most duration, as long as first
                    // and second are not negative.
                    durationMillis = duration
                    0.0f at 0 using LinearEasing
                    -6.0f at first / 2 using SegmentEasing(0.66f, 1.0f)
                    0.0f at first using SegmentEasing(0.0f, 0.33f)
                    0.0f at settleTime using LinearEasing
                    0.0f at duration using LinearEasing
                }
                return Unit
            }
            3 -> {
                val keyframes = obj as KeyframesSpec.KeyframesSpecConfig<Float>
                val settleTime = second * 2 + first
                val duration = settleTime + 200
                with(keyframes) {
                    durationMillis = duration
                    0.0f at 0 using LinearEasing
                    // Here the motion is delayed by second. With first = 300 and second = 100, the
                    // value dips at 250 and returns to 0 at 400, inside the 700 total.
                    0.0f at second using LinearEasing
                    -6.0f at first / 2 + second using SegmentEasing(0.66f, 1.0f)
                    0.0f at second + first using SegmentEasing(0.0f, 0.33f)
                    0.0f at settleTime using LinearEasing
                    0.0f at duration using LinearEasing
                }
                return Unit
            }
            else -> {
                val keyframes = obj as KeyframesSpec.KeyframesSpecConfig<Float>
                // Here the delay is twice second. With first = 300 and second = 100, delay is 200,
                // the dip falls at 350, the return to 0 lands at settleTime 500, and duration is
                // 700.
                val delay = second * 2
                val settleTime = first + delay
                val duration = settleTime + 200
                with(keyframes) {
                    durationMillis = duration
                    0.0f at 0 using LinearEasing
                    0.0f at delay using LinearEasing
                    -6.0f at first / 2 + delay using SegmentEasing(0.66f, 1.0f)
                    0.0f at settleTime using SegmentEasing(0.0f, 0.33f)
                    0.0f at settleTime using LinearEasing
                    0.0f at duration using LinearEasing
                }
                return Unit
            }
        }
    }
}
