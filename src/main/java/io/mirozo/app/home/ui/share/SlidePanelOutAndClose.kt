/*
 * Animates a vertical offset to 140 over 240 ms, then invokes onClose.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun slidePanelOutAndClose(
    panelOffsetY: Animatable<Float, AnimationVector1D>,
    onClose: () -> Unit
) {
    panelOffsetY.animateTo(
        140f,
        animationSpec = tween(
            durationMillis = 240,
            easing = FastOutSlowInEasing
        )
    )
    // Runs only if animateTo returns normally; if the slide is cancelled, animateTo throws and
    // onClose is skipped.
    onClose()
}
