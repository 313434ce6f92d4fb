/*
 * Fades the content alpha to 1 over 380 ms, the longest duration among these animations.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * It lasts as long as animateContentOffsetYIn, so if both are launched together they end at the
 * same time.
 */
internal suspend fun animateContentAlphaIn(contentAlpha: Animatable<Float, AnimationVector1D>) {
    contentAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 380, easing = FastOutSlowInEasing)
    )
}
