/*
 * Turns one captured object into a one-argument function: invoke switches on caseIndex and passes
 * the object and its argument, each cast to the type that body expects, to one of seven static
 * bodies.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode

import kotlin.jvm.internal.Ref

// Runs the lambda body selected by caseIndex with the captured target.
class DispatchFunction(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Index 6, and every index outside 0 to 5, reaches the ScrollState branch, whose argument must
     * be a non-null Float.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(target as ClickableNode, p1 as Offset)
        1 -> MarqueeModifierNode.b(target as ContentDrawScope, p1 as DrawScope)
        2 -> MarqueeModifierNode.a(target as Placeable, p1 as Placeable.PlacementScope)
        3 -> BasicTooltipKt.a(target as BasicTooltipState, p1 as DisposableEffectScope)
        4 -> BorderModifierNode.b(target as BorderModifierNode, p1 as CacheDrawScope)
        5 -> ClickableKt.a(target as Ref.BooleanRef, p1 as TraversableNode)
        else -> ScrollState.e(target as ScrollState, p1 as Float)
    }
}
