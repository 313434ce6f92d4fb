/*
 * Emits five entries into a caller's column-scoped menu: try in chat, share, add to project,
 * replace file and delete. Each click first writes false to the caller-owned showMenu state so the
 * menu closes. Four entries then run their matching callback. The delete entry runs none and
 * instead sets showDeleteConfirm to true, leaving the actual deletion to a confirm step driven by
 * that state.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.mirozo.app.common_ui.UDMenuItem
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as UniverseDesignR

/** Entries of a skill's overflow menu; every entry closes the menu before acting. */
internal class SkillItemMenu(
    private val onTryInChat: () -> Unit,
    private val onShare: () -> Unit,
    private val onAddToProject: () -> Unit,
    private val onReplace: () -> Unit,
    private val showMenu: MutableState<Boolean>,
    private val showDeleteConfirm: MutableState<Boolean>,
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        UDMenuItem(
                title = stringResource(R.string.Axon_Skills_TrySkill_Button),
                image = painterResource(R.drawable.mino_icon_taskchat_outlined),
                onClick = { tryInChatAction(onTryInChat, showMenu) },
        )
        UDMenuItem(
                title = stringResource(R.string.Axon_Share_Share_Button),
                image = painterResource(CommonUiR.drawable.mino_icon_share_outlined),
                onClick = { shareAction(onShare, showMenu) },
        )
        UDMenuItem(
                title = stringResource(R.string.Axon_Skills_AddToProject_Menu),
                image = painterResource(R.drawable.mino_icon_larksharedfolder_outlined),
                onClick = { addToProjectAction(onAddToProject, showMenu) },
        )
        UDMenuItem(
                title = stringResource(R.string.Axon_Skills_ReplaceFile_Button),
                image = painterResource(R.drawable.mino_icon_regenerate_outlined),
                onClick = { replaceAction(onReplace, showMenu) },
        )
        // Delete is drawn in the danger color for both icon and text. Its click only moves the
        // flow to the confirm state rather than deleting.
        UDMenuItem(
                title = stringResource(R.string.Axon_Skills_DeleteSkill_Button),
                image = painterResource(R.drawable.mino_icon_delete_outlined),
                onClick = { deleteConfirmAction(showMenu, showDeleteConfirm) },
                color = colorResource(UniverseDesignR.color.token_function_danger),
                textColor = colorResource(UniverseDesignR.color.token_function_danger),
        )
    }

    companion object {
        /**
         * This helper and the share, add-to-project and replace helpers have one shape: close the
         * menu, then invoke the callback, so the callback runs after the menu state is already
         * false.
         */
        private fun tryInChatAction(
            action: () -> Unit,
            showMenu: MutableState<Boolean>,
        ) {
            showMenu.value = false
            action.invoke()
        }

        private fun shareAction(
            action: () -> Unit,
            showMenu: MutableState<Boolean>,
        ) {
            showMenu.value = false
            action.invoke()
        }

        private fun deleteConfirmAction(
            showMenu: MutableState<Boolean>,
            showDeleteConfirm: MutableState<Boolean>,
        ) {
            // Both flags change in one click handler, so the menu is closed and the confirm state
            // is raised together before the next recomposition.
            showMenu.value = false
            showDeleteConfirm.value = true
        }

        private fun addToProjectAction(
            action: () -> Unit,
            showMenu: MutableState<Boolean>,
        ) {
            showMenu.value = false
            action.invoke()
        }

        private fun replaceAction(
            action: () -> Unit,
            showMenu: MutableState<Boolean>,
        ) {
            showMenu.value = false
            action.invoke()
        }

    }
}
