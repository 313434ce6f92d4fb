/*
 * Forwards each change in a Compose text field's content to a callback, skipping any value that
 * equals the last one notified.
 */
package io.mirozo.app.business.shared.recording

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectInputText(
    textFieldState: TextFieldState,
    onInputTextChange: (String) -> Unit,
    lastNotifiedText: MutableState<String>,
) {
    snapshotFlow { textFieldState.text.toString() }
        .collect { text ->
            if (text != lastNotifiedText.value) {
                lastNotifiedText.value = text
                onInputTextChange(text)
            }
        }
}
