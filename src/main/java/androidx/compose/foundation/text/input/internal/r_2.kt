/*
 * Dispatches a no-argument call to one of four bodies, chosen by the fixed switchCase, each
 * receiving the two captured values cast to its types. Branches 2 and 3 both take a
 * TransformedTextFieldState and differ in the second value. Any switchCase other than 0 to 2 runs
 * the CodepointTransformation branch.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref.IntRef

/** Runs one of several lambda bodies, chosen by [switchCase], with two captured values. */
class r_2(
    @JvmField val switchCase: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (switchCase) {
            0 -> `TextFieldCoreModifierNode$startCursorJob$1`.e(first as TextFieldCoreModifierNode, second as IntRef)
            1 -> `TextFieldDecoratorModifierNode$pointerInputNode$1$1`.e(
                first as TextFieldSelectionState,
                second as TextFieldDecoratorModifierNode
            )
            2 -> TransformedTextFieldState.b(first as TransformedTextFieldState, second as OutputTransformation)
            else -> TransformedTextFieldState.a(first as TransformedTextFieldState, second as CodepointTransformation)
        }
    }
}
