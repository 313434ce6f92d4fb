package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Moves the sheet by the drag amount, never above its fully open position. */
class SheetDragUpdate(
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val dragAmount: Float,
) {
    suspend operator fun invoke() {
        val newOffset = offsetY.value + dragAmount
        // snapTo moves instantly so the sheet tracks the finger. For example, 10 + (-30) clamps to
        // 0.
        offsetY.snapTo(if (newOffset < 0f) 0f else newOffset)
    }
}
