/*
 * Confirm button for the memory editor that passes the current text to onConfirm; it stays
 * disabled while the text is empty or only whitespace, such as "  ".
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun MemoryEditorConfirmButton(
    onConfirm: (String) -> Unit,
    content: MutableState<String>,
) {
    TextButton(
        onClick = { onConfirm(content.value) },
        enabled = content.value.isNotBlank(),
    ) {
    }
}
