/*
 * Fades a panel alpha to fully opaque over 350 ms, suspending the caller until the tween finishes.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

private suspend fun fadeInPanel(panelAlpha: Animatable<Float, AnimationVector1D>) {
    // FastOutSlowInEasing moves alpha quickly at first and settles slowly as it nears 1f.
    panelAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing)
    )
}
