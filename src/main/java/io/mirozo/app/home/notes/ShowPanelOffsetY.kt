/*
 * Moves the panel Y offset to 0 over 350 ms, matching showPanelAlpha so the panel's fade and slide
 * share timing.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun showPanelOffsetY(panelOffsetY: Animatable<Float, AnimationVector1D>) {
    panelOffsetY.animateTo(
        0f,
        tween(350, easing = FastOutSlowInEasing)
    )
}
