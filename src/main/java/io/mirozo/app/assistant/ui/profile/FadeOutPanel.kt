/*
 * Fades a panel alpha to 0f over 250 ms with fast-out-slow-in easing, suspending until finished.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

private suspend fun fadeOutPanel(panelAlpha: Animatable<Float, AnimationVector1D>) {
    // If the coroutine is cancelled or another animateTo call starts, this call throws before
    // alpha reaches 0f.
    panelAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
}
