/*
 * Renders the cancel button of the GitHub import dialog, which hides the dialog by setting the
 * shared showGithubImportDialog state to false. The button is disabled while isImporting is true,
 * so the dialog cannot be closed from here during an import. GithubImportButton's completion
 * callback is what clears that flag again.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import io.mirozo.app.universedesign.R

/**
 * Class containing the GitHub import cancel button composable for the GitHub import dialog
 */
class GithubImportCancelButton(
    private val showGithubImportDialog: MutableState<Boolean>,
    private val isImporting: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        val onDismiss = remember { { hideGithubImportDialog(showGithubImportDialog) } }
        TextButton(
            onClick = onDismiss,
            enabled = !isImporting.value
        ) {
            Text(stringResource(R.string.btn_cancel))
        }
    }

    companion object {
        private fun hideGithubImportDialog(showGithubImportDialog: MutableState<Boolean>) {
            showGithubImportDialog.value = false
        }
    }
}
