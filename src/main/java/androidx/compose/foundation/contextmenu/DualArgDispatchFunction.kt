/*
 * Captures three objects and exposes them as a two-argument function, so a caller that supplies
 * two values at call time reaches one of four static bodies chosen by caseIndex.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

import kotlin.jvm.internal.Ref

// Runs the two-argument lambda body selected by caseIndex with the captured values.
class DualArgDispatchFunction(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?,
    val thirdCaptured: Any?
) : (Any?, Any?) -> Any? {
    /**
     * Indexes of 3 and above, and negative ones, take the text selection branch, which needs a
     * PointerInputChange and an Offset as its two arguments.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Here p1 must be a Composer and p2 a non-null Int, and the third captured value may be
        // any one-argument function.
        0 -> ContextMenuUiKt.a(firstCaptured as Modifier, secondCaptured as ContextMenuColors, thirdCaptured as Function1<*, *>, p1 as Composer, p2 as Int)
        // Cases 1 and 2 take the same padding and cells inputs and differ only in the arrangement
        // axis, horizontal here and vertical in case 2; density and constraints arrive at call
        // time.
        1 -> LazyStaggeredGridDslKt.d(firstCaptured as PaddingValues, secondCaptured as StaggeredGridCells, thirdCaptured as Arrangement.Horizontal, p1 as Density, p2 as Constraints)
        2 -> LazyStaggeredGridDslKt.e(firstCaptured as PaddingValues, secondCaptured as StaggeredGridCells, thirdCaptured as Arrangement.Vertical, p1 as Density, p2 as Constraints)
        else -> TextFieldSelectionState.e(
            firstCaptured as Ref.LongRef, secondCaptured as TextFieldSelectionState, thirdCaptured as Ref.LongRef,
            p1 as PointerInputChange, p2 as Offset
        )
    }
}
