/*
 * Moves the content offset to 40 over 240 ms, the same duration as the hide fades.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun hideContentOffsetY(
  contentOffsetY: Animatable<Float, AnimationVector1D>,
) {
  // Each call suspends until it finishes, so run these calls in separate coroutines to overlap
  // them.
  contentOffsetY.animateTo(
    40f,
    tween(durationMillis = 240, easing = FastOutSlowInEasing),
  )
}
