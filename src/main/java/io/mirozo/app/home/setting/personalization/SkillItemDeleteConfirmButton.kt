/*
 * Renders the cancel button of a skill's delete dialog. On click it only writes false to the
 * caller-owned showDeleteConfirm state and never triggers a deletion.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

/** Button of the delete dialog that only hides the dialog. */
internal class SkillItemDeleteConfirmButton(
    private val showDeleteConfirm: MutableState<Boolean>,
) {

    @Composable
    fun invoke() {
        TextButton(onClick = { dismissDeleteConfirmAction(showDeleteConfirm) }) {
            // The label comes from the platform's built-in cancel string, not an app resource.
            Text(stringResource(android.R.string.cancel))
        }
    }

    companion object {
        private fun dismissDeleteConfirmAction(showDeleteConfirm: MutableState<Boolean>) {
            showDeleteConfirm.value = false
        }
    }
}
