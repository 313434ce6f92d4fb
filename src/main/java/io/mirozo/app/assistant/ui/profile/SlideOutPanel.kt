/*
 * Runs a 250 ms slide of a panel offset to a value the caller gives, then calls a dismiss
 * callback.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

// Slides the panel back to its initial offset, then dismisses it.
private suspend fun slideOutPanel(
    panelOffsetY: Animatable<Float, AnimationVector1D>,
    panelInitialOffset: Float,
    onDismiss: () -> Unit
) {
    panelOffsetY.animateTo(
        targetValue = panelInitialOffset,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // This line is skipped if the slide is cancelled, because animateTo throws before control gets
    // here.
    onDismiss()
}
