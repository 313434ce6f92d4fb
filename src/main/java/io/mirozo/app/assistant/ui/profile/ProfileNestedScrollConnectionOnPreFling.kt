/*
 * Animates the fraction to targetFraction over a 150 ms tween, suspending the caller until the
 * animation ends or is cancelled.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun Animatable<Float, AnimationVector1D>.animateOnPreFling(targetFraction: Float) {
    // animateTo first cancels any running animation, so a later call replaces this one.
    animateTo(
        targetValue = targetFraction,
        animationSpec = tween(durationMillis = 150),
    )
}
