/*
 * Wraps two one-argument callbacks in a Function1 chosen by branch. Four captured values plus the
 * call argument are cast and forwarded to an animation helper.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class AnimationLambda(
    val branch: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Function1<Any?, Unit> {
    /**
     * Branch 0 casts p1 to AnimationScope, and every other branch casts it to Long, so callers
     * must pass the matching type.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> `Animatable$runAnimation$2`.e(first as Animatable<*, *>, second as AnimationState<*, *>, third as Function1<Any?, Unit>, fourth as Ref.BooleanRef, p1 as AnimationScope<*, *>)
            else -> `InfiniteTransition$run$1$1`.e(first as MutableState<*>, second as InfiniteTransition, third as Ref.FloatRef, fourth as CoroutineScope, p1 as kotlin.Long)
        }
    }
}
