/*
 * Fades the given alpha animatable to 0 over 240 ms with fast-out-slow-in easing.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun fadeOutPanelAlpha(
    panelAlpha: Animatable<Float, AnimationVector1D>,
) {
    // Starts from the current value and suspends until the fade ends or is cancelled, so callers
    // can run steps after it.
    panelAlpha.animateTo(
        0f,
        animationSpec = tween(
            durationMillis = 240,
            easing = FastOutSlowInEasing
        )
    )
}
