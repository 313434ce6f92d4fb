/*
 * Fades the background alpha to zero over 240 ms and suspends until the fade ends.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

// Close motion
internal suspend fun hideBackgroundAlpha(
  backgroundAlpha: Animatable<Float, AnimationVector1D>,
) {
  // Starts from the current value, so a half-shown background fades out without a jump.
  backgroundAlpha.animateTo(
    0f,
    tween(durationMillis = 240, easing = FastOutSlowInEasing),
  )
}
