/*
 * Fades a card alpha to fully transparent over 250 ms, suspending the caller until done.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

private suspend fun fadeOutCard(cardAlpha: Animatable<Float, AnimationVector1D>) {
    // This is 100 ms shorter than the 350 ms card fade-in, and it starts from whatever alpha the
    // card currently has.
    cardAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
}
