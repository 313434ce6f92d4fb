/*
 * Fades a background alpha down to 0f over 250 ms, suspending the caller until the tween finishes.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

private suspend fun fadeOutBackground(backgroundAlpha: Animatable<Float, AnimationVector1D>) {
    // At 250 ms, this fade-out is 50 ms shorter than the 300 ms background fade-in.
    backgroundAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
}
