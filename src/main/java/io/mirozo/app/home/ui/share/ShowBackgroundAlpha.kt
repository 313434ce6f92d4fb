/*
 * Fades the background alpha to one over 300 ms, slower than its 240 ms fade-out.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

// Entrance motion
internal suspend fun showBackgroundAlpha(
  backgroundAlpha: Animatable<Float, AnimationVector1D>,
) {
  // Returns only when the value reaches 1f or the animation is cancelled.
  backgroundAlpha.animateTo(
    1f,
    tween(durationMillis = 300, easing = FastOutSlowInEasing),
  )
}
