/*
 * Pointer-input handler that feeds each vertical drag delta into offsetY and settles the sheet
 * open or collapsed on release. Each callback launches a coroutine in the supplied scope, since
 * the gesture callbacks are not suspending but snapTo and animateTo are.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Drags the sheet vertically and settles it when the drag ends. */
class SheetVerticalDragHandler(
    private val coroutineScope: CoroutineScope,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val sheetHeight: MutableFloatState,
    private val isSheetExpanded: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(
            onDragEnd = {
                coroutineScope.launch {
                    // Collapse threshold is 20% of sheetHeight: with height 1000, offset 250
                    // collapses, 150 returns to 0.
                    SheetDragEndAnimation(offsetY, sheetHeight, isSheetExpanded)()
                }
            },
            onVerticalDrag = { _, dragAmount ->
                coroutineScope.launch {
                    // Offset is clamped at 0, so dragging up past fully open stays at 0.
                    SheetDragUpdate(offsetY, dragAmount)()
                }
            },
        )
    }
}
