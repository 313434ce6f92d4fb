/*
 * Moves the content Y offset back to 0 over 400 ms, undoing the shift to 40 made by
 * hideContentOffsetY.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun showContentOffsetY(contentOffsetY: Animatable<Float, AnimationVector1D>) {
    contentOffsetY.animateTo(
        0f,
        tween(400, easing = FastOutSlowInEasing)
    )
}
