package io.mirozo.app.assistant.ui.components

import androidx.compose.ui.geometry.Offset

class ActionCallback(val kind: Int) : (Any?) -> Any {
    // 0: tap handler of the login sheet; any other kind does nothing
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Kind 0 needs p1 to be an Offset; any other value throws ClassCastException.
            0 -> {
                p1 as Offset
                Unit
            }
            1 -> Unit
            2 -> Unit
            else -> Unit
        }
    }
}
