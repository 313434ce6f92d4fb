/*
 * Renders the confirm button of the GitHub import dialog, showing a disabled spinner while an
 * import runs and an "import" label otherwise. The shared isImporting, githubUrl and
 * showGithubImportDialog states connect it to the other dialog pieces. A click sets isImporting
 * before calling the caller's import lambda, and the completion callback passed to that lambda
 * clears the flag and closes the dialog.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import io.mirozo.app.universedesign.R

/**
 * Class containing the GitHub import button composable for the GitHub import dialog
 */
class GithubImportButton(
    private val onImportFromGithubClick: (String, () -> Unit) -> Unit,
    private val isImporting: MutableState<Boolean>,
    private val githubUrl: MutableState<String>,
    private val showGithubImportDialog: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // Reading isImporting.value here subscribes this composable to it, so setting it in the
        // click handler recomposes into the spinner branch.
        if (isImporting.value) {
            val onDoNothing = remember { { doNothing() } }
            TextButton(
                onClick = onDoNothing,
                enabled = false
            ) {
                CircularProgressIndicator()
            }
        } else {
            // The lambda is keyed only on onImportFromGithubClick and reads githubUrl.value at
            // click time, so URL edits are seen without rebuilding it.
            val onClick: () -> Unit = remember(onImportFromGithubClick) {
                {
                    // Only GitHub links start an import
                    if (githubUrl.value.contains("github.com/", false)) {
                        isImporting.value = true
                        // Until the caller invokes this completion callback, isImporting stays
                        // true and the button keeps showing the spinner.
                        onImportFromGithubClick(githubUrl.value) {
                            dismissGithubImport(isImporting, showGithubImportDialog)
                        }
                    }
                }
            }
            TextButton(
                onClick = onClick
            ) {
                Text(stringResource(R.string.btn_import))
            }
        }
    }

    companion object {
        private fun doNothing() {
            // Do nothing
        }

        private fun dismissGithubImport(isImporting: MutableState<Boolean>, showGithubImportDialog: MutableState<Boolean>) {
            isImporting.value = false
            showGithubImportDialog.value = false
        }
    }
}
