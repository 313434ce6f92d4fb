/*
 * Fades content alpha up to 1 over 400 ms, the same duration showContentOffsetY uses, so both end
 * together when launched at once.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun showContentAlpha(contentAlpha: Animatable<Float, AnimationVector1D>) {
    contentAlpha.animateTo(
        1f,
        tween(400, easing = FastOutSlowInEasing)
    )
}
