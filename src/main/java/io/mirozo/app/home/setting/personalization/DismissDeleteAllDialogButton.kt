/*
 * Dismiss button for the delete-all dialog: it only resets the shared flag to false, so no
 * deletion callback runs.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun DismissDeleteAllDialogButton(
    showDeleteAllDialog: MutableState<Boolean>,
) {
    TextButton(onClick = { showDeleteAllDialog.value = false }) {
    }
}
