/*
 * Fades the background alpha to fully transparent (0) over 240 ms, which is shorter than the 300
 * ms fade-in.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * 执行背景淡出动画。
 */
internal suspend fun animateBackgroundAlphaOut(
    backgroundAlpha: Animatable<Float, AnimationVector1D>
) {
    // This suspends until the fade is done, and a newer animateTo on the same Animatable cancels
    // this call.
    backgroundAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 240, easing = FastOutSlowInEasing)
    )
}
