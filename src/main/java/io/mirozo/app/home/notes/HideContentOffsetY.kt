/*
 * Moves the content Y offset to 40 over 250 ms; showContentOffsetY animates it back to 0 over 400
 * ms.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun hideContentOffsetY(contentOffsetY: Animatable<Float, AnimationVector1D>) {
    contentOffsetY.animateTo(
        40f,
        tween(250, easing = FastOutSlowInEasing)
    )
}
