/*
 * Renders the delete button of a skill's confirm dialog. On click it writes false to the
 * caller-owned showDeleteConfirm state, then runs onDelete.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import io.mirozo.app.home.R

/** Button of the delete dialog that hides the dialog and deletes the skill. */
internal class SkillItemDeleteButton(
    private val onDelete: () -> Unit,
    private val showDeleteConfirm: MutableState<Boolean>,
) {

    @Composable
    fun invoke() {
        TextButton(onClick = { confirmDeleteAction(onDelete, showDeleteConfirm) }) {
            // The label reuses the same string as the skill menu's delete entry.
            Text(stringResource(R.string.Axon_Skills_DeleteSkill_Button))
        }
    }

    companion object {
        private fun confirmDeleteAction(
            action: () -> Unit,
            showDeleteConfirm: MutableState<Boolean>,
        ) {
            // This is cleared first, so even if onDelete throws, the confirm state is already
            // false.
            showDeleteConfirm.value = false
            action.invoke()
        }

    }
}
