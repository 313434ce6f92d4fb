package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Moves the sheet by the drag amount, never above its fully open position. */
class SheetDragDelta(
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val dragAmount: Float,
) {
    suspend operator fun invoke() {
        val newOffset = offsetY.value + dragAmount
        // Negative offsets clamp to 0 (fully open), and snapTo skips animation. 5 + (-20) gives 0.
        offsetY.snapTo(if (newOffset < 0f) 0f else newOffset)
    }
}
