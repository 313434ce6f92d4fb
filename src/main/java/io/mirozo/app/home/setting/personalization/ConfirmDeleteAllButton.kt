/*
 * Confirm button for the delete-all dialog: on click it runs the deletion callback first, then
 * closes the dialog by clearing its shared flag.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ConfirmDeleteAllButton(
    onDeleteAllMemories: () -> Unit,
    showDeleteAllDialog: MutableState<Boolean>,
) {
    TextButton(
        onClick = {
            onDeleteAllMemories()
            showDeleteAllDialog.value = false
        },
    ) {
    }
}
