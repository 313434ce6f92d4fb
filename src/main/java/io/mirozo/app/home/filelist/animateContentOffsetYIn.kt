/*
 * Moves the content's vertical offset back to 0 over 380 ms, undoing the 40 offset applied on
 * exit.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun animateContentOffsetYIn(contentOffsetY: Animatable<Float, AnimationVector1D>) {
    // A target of 0 is the resting position, while animateContentOffsetYOut leaves the offset at
    // 40.
    contentOffsetY.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 380, easing = FastOutSlowInEasing)
    )
}
