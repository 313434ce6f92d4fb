/*
 * Dispatches a one-argument call to one of three bodies, chosen by the fixed switchCase, pairing
 * the two captured values with the call's argument. Branches 0 and 1 take two IntRef holders and a
 * regex MatchResult. Every other switchCase value runs the semantics branch, and any mismatched
 * type fails when invoke runs.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Ref.IntRef

/** Runs one of several single-argument lambda bodies, chosen by [switchCase], with two captured values. */
class k_2(
    @JvmField val switchCase: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (switchCase) {
            0 -> HandwritingGestureApi34.a(first as IntRef, second as IntRef, obj as MatchResult)
            1 -> HandwritingGestureApi34.b(first as IntRef, second as IntRef, obj as MatchResult)
            else -> CoreTextFieldSemanticsModifierNode.b(
                first as CoreTextFieldSemanticsModifierNode,
                second as SemanticsPropertyReceiver,
                obj as AnnotatedString
            )
        }
    }
}
