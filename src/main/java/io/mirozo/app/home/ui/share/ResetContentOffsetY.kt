/*
 * Returns the content offset to zero over 380 ms, the same duration as the content fade-in.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun resetContentOffsetY(
  contentOffsetY: Animatable<Float, AnimationVector1D>,
) {
  // Starts from the current offset, whatever its value.
  contentOffsetY.animateTo(
    0f,
    tween(durationMillis = 380, easing = FastOutSlowInEasing),
  )
}
