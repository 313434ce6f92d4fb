/*
 * Full-width text field bound two-way to the editor's shared text state; each keystroke writes
 * there, so the confirm button reading the same state re-checks its enabled rule. Shows at most
 * five lines.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
internal fun MemoryEditorTextField(
    content: MutableState<String>,
) {
    TextField(
        value = content.value,
        onValueChange = { content.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { },
        maxLines = 5,
    )
}
