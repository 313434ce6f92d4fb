/*
 * Fades a background alpha to fully opaque over 300 ms, suspending the caller until the tween
 * ends.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

private suspend fun fadeInBackground(backgroundAlpha: Animatable<Float, AnimationVector1D>) {
    // The tween always takes 300 ms, so an alpha starting at 0.5f still needs the full 300 ms to
    // reach 1f.
    backgroundAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
    )
}
