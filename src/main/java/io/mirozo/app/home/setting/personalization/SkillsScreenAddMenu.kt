/*
 * Emits four entries into the caller's add-skill menu: write instructions, create via chat,
 * upload, and import from GitHub. The first three hand the caller's callback to UDMenuItem
 * unchanged, so this class does nothing else on those clicks. The GitHub entry runs
 * onDismissAddMenu and then sets the caller-owned showGithubImportDialog state to true.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.mirozo.app.common_ui.UDMenuItem
import io.mirozo.app.home.R

/** Entries of the menu for adding a new skill. */
internal class SkillsScreenAddMenu(
    private val onWriteFormClick: () -> Unit,
    private val onCreateViaChatClick: () -> Unit,
    private val onUploadClick: () -> Unit,
    private val onDismissAddMenu: () -> Unit,
    private val showGithubImportDialog: MutableState<Boolean>,
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        // There is no wrapper here, so closing the menu for this entry and the next two is up to
        // the callbacks themselves.
        UDMenuItem(
                title = stringResource(R.string.Axon_Skills_WriteSkillInstructions_Option),
                image = painterResource(R.drawable.mino_icon_edit_outlined),
                onClick = onWriteFormClick,
        )
        UDMenuItem(
                title = stringResource(R.string.Axon_Skills_CreateViaChat_Option),
                image = painterResource(R.drawable.mino_icon_taskchat_outlined),
                onClick = onCreateViaChatClick,
        )
        UDMenuItem(
                title = stringResource(R.string.Axon_Skills_UploadSkill_Option),
                image = painterResource(R.drawable.mino_icon_upload_outlined),
                onClick = onUploadClick,
        )
        UDMenuItem(
                title = stringResource(R.string.Axon_Skills_HeaderAction_ImportFromGithub_Menu),
                image = painterResource(R.drawable.mino_icon_link_outlined),
                onClick = { openGithubImportAction(onDismissAddMenu, showGithubImportDialog) },
        )
    }

    companion object {
        private fun openGithubImportAction(
            action: () -> Unit,
            showGithubImportDialog: MutableState<Boolean>,
        ) {
            // Unlike the skill menu's helpers, dismissal goes through a callback rather than a
            // state write. It runs before the dialog flag is raised.
            action.invoke()
            showGithubImportDialog.value = true
        }

    }
}
