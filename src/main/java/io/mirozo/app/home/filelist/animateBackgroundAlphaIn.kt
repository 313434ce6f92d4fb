/*
 * Fades the background alpha to fully opaque (1) over a 300 ms tween, suspending the caller until
 * it finishes.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * 执行背景淡入动画。
 */
internal suspend fun animateBackgroundAlphaIn(
    backgroundAlpha: Animatable<Float, AnimationVector1D>
) {
    // The fade starts from the current value, so a partial fade still takes the full 300 ms.
    backgroundAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
    )
}
