/*
 * Adapts three fixed calls to one no-argument function: tag picks the call, and first and second
 * are cast to that call's argument types only when invoke runs.
 */
package androidx.compose.foundation

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class SwitchedFunction0(
    val tag: Int,
    val first: Any?,
    val second: Any?
): Function0<Any> {

    override fun invoke(): Any {
        return when (tag) {
            0 -> BackgroundNode.a(first as BackgroundNode, second as ContentDrawScope)
            1 -> MarqueeModifierNode.c(first as MarqueeSpacing, second as MarqueeModifierNode)
            else -> FocusableNode.b(first as Ref.ObjectRef<*>, second as FocusableNode)
        }
    }

}
