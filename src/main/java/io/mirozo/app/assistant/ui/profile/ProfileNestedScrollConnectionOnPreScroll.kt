/*
 * Jumps the animated fraction to newFraction without animating, interrupting any animation that is
 * still running.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun Animatable<Float, AnimationVector1D>.snapOnPreScroll(newFraction: Float) {
    snapTo(newFraction)
}
