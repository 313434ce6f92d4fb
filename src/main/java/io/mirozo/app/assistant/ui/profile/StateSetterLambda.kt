/*
 * One function object serves as several state-writing callbacks, with the constructor's kind
 * choosing how each instance behaves. Kind 0 hands the state and a nullable string to a screen
 * helper, kind 1 stores a Boolean, and every other kind stores a node's window offset.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset

class StateSetterLambda(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts value to the type its kind expects, so passing the wrong type for an
     * instance's kind throws.
     */
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> `ActivityScreenKt$ActivityScreen$6$1$1$2`.markActivityExposed(
            state,
            value as String?,
        )

        1 -> {
            // A null value fails this cast, because Boolean here is non-nullable.
            state.value = value as Boolean
            Unit
        }

        2 -> {
            // Window position of the node's bottom-left corner
            val coordinates = value as LayoutCoordinates
            val position = coordinates.positionInWindow()
            // Fractional pixels are truncated toward zero. For example, a node at (10.7, 40.2)
            // with height 30 gives IntOffset(10, 70).
            state.value = IntOffset(position.x.toInt(), position.y.toInt() + coordinates.size.height)
            Unit
        }

        3 -> {
            val coordinates = value as LayoutCoordinates
            val position = coordinates.positionInWindow()
            state.value = IntOffset(position.x.toInt(), position.y.toInt() + coordinates.size.height)
            Unit
        }

        4 -> {
            val coordinates = value as LayoutCoordinates
            val position = coordinates.positionInWindow()
            state.value = IntOffset(position.x.toInt(), position.y.toInt() + coordinates.size.height)
            Unit
        }

        5 -> {
            val coordinates = value as LayoutCoordinates
            val position = coordinates.positionInWindow()
            state.value = IntOffset(position.x.toInt(), position.y.toInt() + coordinates.size.height)
            Unit
        }

        else -> {
            val coordinates = value as LayoutCoordinates
            val position = coordinates.positionInWindow()
            state.value = IntOffset(position.x.toInt(), position.y.toInt() + coordinates.size.height)
            Unit
        }
    }
}
