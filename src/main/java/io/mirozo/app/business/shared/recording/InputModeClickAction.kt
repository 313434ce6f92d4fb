/*
 * Packs two click behaviours into one function object chosen by kind: kind 0 clears a
 * TextFieldState, and any other kind logs and requests focus on a FocusRequester.
 */
package io.mirozo.app.business.shared.recording

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.ui.focus.FocusRequester
import logging.Logger2

/**
 * target must match kind, or the cast in invoke throws ClassCastException.
 */
class InputModeClickAction(
    val target: Any,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (target as TextFieldState).clearText()
            else -> {
                Logger2.log("RecordingInputBar", "InputModeBar overlay short click, requesting focus", null)
                (target as FocusRequester).requestFocus()
            }
        }
    }
}
