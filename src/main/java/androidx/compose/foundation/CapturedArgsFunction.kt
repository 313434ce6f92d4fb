/*
 * Wraps one of three drawing or measuring bodies as a one-argument function: it captures a case
 * number, a Long and three objects, and invoke passes them with its argument to the static body
 * that the case number selects.
 */
package androidx.compose.foundation

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo

import kotlin.jvm.internal.Ref

// Runs the lambda body selected by caseIndex with the captured values.
class CapturedArgsFunction(
    val caseIndex: Int,
    val capturedValue: Long,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : (Any?) -> Any? {
    /**
     * Fixes caseIndex at 2, which no explicit branch matches, so these arrays and refs always
     * reach the MultiParagraph body.
     */
    constructor(capturedValue: Long, firstArg: FloatArray, secondArg: Ref.IntRef, thirdArg: Ref.FloatRef) : this(2, capturedValue, firstArg, secondArg, thirdArg)

    /**
     * Each cast is checked only at call time, so captured values that do not fit the chosen case
     * throw here; any index other than 0 or 1 takes the last branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> BorderModifierNode.c(firstArg as Rect, secondArg as Ref.ObjectRef<Path>, capturedValue, thirdArg as ColorFilter?, p1 as ContentDrawScope)
        1 -> PullToRefreshKt.f(firstArg as FloatProducer, secondArg as State<Boolean>, capturedValue, thirdArg as Path, p1 as DrawScope)
        else -> MultiParagraph.b(capturedValue, firstArg as FloatArray, secondArg as Ref.IntRef, thirdArg as Ref.FloatRef, p1 as ParagraphInfo)
    }
}
