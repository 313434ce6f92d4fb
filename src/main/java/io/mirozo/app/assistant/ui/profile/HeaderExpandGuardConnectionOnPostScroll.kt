/*
 * Moves the animated value straight to newFraction with no animation, stopping any animation still
 * running on it.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun Animatable<Float, AnimationVector1D>.snapHeaderOnPostScroll(newFraction: Float) {
    snapTo(newFraction)
}
