/*
 * Renders the single-line URL input of the GitHub import dialog and writes each edit straight into
 * the shared githubUrl state. GithubImportButton reads that state when its button is clicked. The
 * field is disabled while isImporting is true, so the URL cannot change during an import.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Class containing the GitHub URL text field composable for the GitHub import dialog
 */
class GithubUrlField(
    private val githubUrl: MutableState<String>,
    private val isImporting: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        OutlinedTextField(
            value = githubUrl.value,
            onValueChange = remember { { url: String -> updateGithubUrl(githubUrl, url) } },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isImporting.value,
            placeholder = { Text("https://github.com/") },
            singleLine = true
        )
    }

    companion object {
        private fun updateGithubUrl(githubUrl: MutableState<String>, url: String) {
            githubUrl.value = url
        }
    }
}
