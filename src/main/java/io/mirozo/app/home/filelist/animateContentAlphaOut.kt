/*
 * Fades the content alpha to 0 over 240 ms, the same duration as the background and offset exit
 * animations.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * 执行内容淡出动画。
 */
internal suspend fun animateContentAlphaOut(contentAlpha: Animatable<Float, AnimationVector1D>) {
    // Any fade-in still running on this Animatable is cancelled when this one starts.
    contentAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 240, easing = FastOutSlowInEasing)
    )
}
