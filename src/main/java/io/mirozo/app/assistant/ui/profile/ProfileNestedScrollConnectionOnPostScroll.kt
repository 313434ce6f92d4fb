/*
 * Sets the animated fraction to newFraction at once, cancelling any animation already in progress
 * on it.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun Animatable<Float, AnimationVector1D>.snapOnPostScroll(newFraction: Float) {
    snapTo(newFraction)
}
