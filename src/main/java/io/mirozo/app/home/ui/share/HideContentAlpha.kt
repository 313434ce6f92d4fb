/*
 * Fades the content alpha to zero over 240 ms, the same timing as the background fade.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun hideContentAlpha(
  contentAlpha: Animatable<Float, AnimationVector1D>,
) {
  // Another animateTo on this Animatable cancels this fade, and this call then throws
  // CancellationException.
  contentAlpha.animateTo(
    0f,
    tween(durationMillis = 240, easing = FastOutSlowInEasing),
  )
}
