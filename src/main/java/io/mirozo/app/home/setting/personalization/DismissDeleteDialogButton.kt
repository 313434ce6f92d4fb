/*
 * Cancel button for the single-memory delete dialog: setting the shared state back to null closes
 * the dialog without deleting the memory it held.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.bytedance.axon.axon_android.MemoryItem

@Composable
internal fun DismissDeleteDialogButton(
    showDeleteDialog: MutableState<MemoryItem?>,
) {
    TextButton(onClick = { showDeleteDialog.value = null }) {
    }
}
