/*
 * Moves a panel's vertical offset to 0f over 350 ms, suspending the caller until the slide ends.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

private suspend fun slideInPanel(panelOffsetY: Animatable<Float, AnimationVector1D>) {
    // The slide starts from the Animatable's current value, so any starting offset reaches 0f in
    // the same 350 ms.
    panelOffsetY.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing)
    )
}
