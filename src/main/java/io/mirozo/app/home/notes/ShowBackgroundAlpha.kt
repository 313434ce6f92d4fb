/*
 * Fades the background alpha up to 1 over 300 ms, starting from whatever value it currently holds,
 * even mid-hide.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun showBackgroundAlpha(backgroundAlpha: Animatable<Float, AnimationVector1D>) {
    backgroundAlpha.animateTo(
        1f,
        tween(300, easing = FastOutSlowInEasing)
    )
}
