/*
 * Fades the panel alpha to one over 320 ms, the same duration as the panel offset reset.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun showPanelAlpha(
  panelAlpha: Animatable<Float, AnimationVector1D>,
) {
  // Starts from the current alpha, so a panel already at 1f ends at once.
  panelAlpha.animateTo(
    1f,
    tween(durationMillis = 320, easing = FastOutSlowInEasing),
  )
}
