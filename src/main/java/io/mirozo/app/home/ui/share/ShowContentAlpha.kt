/*
 * Fades the content alpha to one over 380 ms, tied with the content offset reset as the longest
 * timing here.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun showContentAlpha(
  contentAlpha: Animatable<Float, AnimationVector1D>,
) {
  // Every tween here uses FastOutSlowInEasing, so only the durations differ.
  contentAlpha.animateTo(
    1f,
    tween(durationMillis = 380, easing = FastOutSlowInEasing),
  )
}
