/*
 * Writes an incoming Compose value into the held state, chosen by kind: 0 stores a String, 1
 * stores whether a FocusState is focused, and any other kind stores an IntSize width.
 */
package io.mirozo.app.business.shared.recording

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.IntSize

class RecordingOverlayCallback(
    val state: MutableState<*>,
    val kind: Int,
) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (state as MutableState<String>).value = p1 as String
            1 -> (state as MutableState<Boolean>).value = (p1 as FocusState).isFocused
            else -> (state as MutableIntState).intValue = (p1 as IntSize).width
        }
    }
}
