/*
 * Fades the panel alpha up to 1 over 350 ms; because it suspends until finished, parallel steps
 * need separate coroutines.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun showPanelAlpha(panelAlpha: Animatable<Float, AnimationVector1D>) {
    panelAlpha.animateTo(
        1f,
        tween(350, easing = FastOutSlowInEasing)
    )
}
