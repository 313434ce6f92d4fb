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
class SheetDragEndAnimation(
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val sheetHeight: MutableFloatState,
    private val isSheetExpanded: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Threshold is 20% of the height. With height 1000, an offset of 250 collapses to 1000,
        // while 150 returns to 0.
        if (offsetY.value > sheetHeight.floatValue * 0.2f) {
            offsetY.animateTo(sheetHeight.floatValue, tween(200))
            // animateTo suspends until it finishes, so the flag changes only after a completed
            // collapse. A cancelled animation throws and leaves it true.
            isSheetExpanded.value = false
        } else {
            offsetY.animateTo(0f, tween(200))
        }
    }
}
