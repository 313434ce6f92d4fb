/*
 * Fades content alpha to 0 over 250 ms, matching the timing of the background and panel hide
 * steps.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun hideContentAlpha(contentAlpha: Animatable<Float, AnimationVector1D>) {
    contentAlpha.animateTo(
        0f,
        tween(250, easing = FastOutSlowInEasing)
    )
}
