/*
 * Fades a card alpha to 1f over 350 ms, 50 ms longer than the background fade-in.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

private suspend fun fadeInCard(cardAlpha: Animatable<Float, AnimationVector1D>) {
    // Suspends until done, and a later animateTo on the same Animatable cancels this one with an
    // exception.
    cardAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing)
    )
}
