/*
 * Fades the panel alpha to 0 over 250 ms, shorter than the 350 ms showPanelAlpha uses to bring it
 * back.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun hidePanelAlpha(panelAlpha: Animatable<Float, AnimationVector1D>) {
    panelAlpha.animateTo(
        0f,
        tween(250, easing = FastOutSlowInEasing)
    )
}
