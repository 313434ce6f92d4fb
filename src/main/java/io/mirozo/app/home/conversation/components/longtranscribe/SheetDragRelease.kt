package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * After a drag ends, collapses the sheet if it was dragged down by more than 20% of its
 * height, otherwise animates it back to fully open.
 */
class SheetDragRelease(
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val sheetHeight: MutableFloatState,
    private val isSheetExpanded: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Same rule as the drag-end animation. With height 800, the cutoff is 160, so offset 200
        // collapses and offset 100 reopens.
        if (offsetY.value > sheetHeight.floatValue * 0.2f) {
            offsetY.animateTo(sheetHeight.floatValue, tween(200))
            // This is reached only once the collapse animation completes. If it is interrupted,
            // the sheet stays marked expanded.
            isSheetExpanded.value = false
        } else {
            offsetY.animateTo(0f, tween(200))
        }
    }
}
