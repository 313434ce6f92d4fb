/*
 * Fades the passed background alpha to fully transparent over 250 ms with FastOutSlowInEasing,
 * suspending the caller until the animation ends.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun hideBackgroundAlpha(backgroundAlpha: Animatable<Float, AnimationVector1D>) {
    backgroundAlpha.animateTo(
        0f,
        tween(250, easing = FastOutSlowInEasing)
    )
}
