/*
 * Returns the panel offset to zero over 320 ms, the same duration as the panel fade-in.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun resetPanelOffsetY(
  panelOffsetY: Animatable<Float, AnimationVector1D>,
) {
  // No initialVelocity is passed, so the Animatable's current velocity carries into this tween.
  panelOffsetY.animateTo(
    0f,
    tween(durationMillis = 320, easing = FastOutSlowInEasing),
  )
}
