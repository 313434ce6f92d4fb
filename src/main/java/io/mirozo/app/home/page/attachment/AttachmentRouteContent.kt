/*
 * Renders the main page of the attachment navigation graph. AttachmentMainPage receives the
 * constructor callbacks, the current connector flags from connectorUiState and the memo list held
 * in selectedMemos. Its connector, skills and memo buttons push the "connector", "skills" and
 * "memo_select" routes on navController. selectedMemos is a MutableState handed in by the caller,
 * so any screen given the same state object sees selections written here.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.mirozo.app.home.notes.Note

class AttachmentRouteContent(
    val onDismiss: () -> Unit,
    val onTakePhotoClick: () -> Unit,
    val onUploadImageClick: () -> Unit,
    val onUploadFileClick: () -> Unit,
    val navController: NavHostController,
    private val showLarkConnector: Boolean,
    val onCategorySelect: ((String) -> Unit)?,
    private val connectorUiState: State<ConnectorUiState>,
    private val selectedMemos: MutableState<List<Note>>,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry,
    ) {
        // Each navigation lambda is remembered per navController, so the page receives the same
        // instance across recompositions until the controller changes.
        val navigateConnector: () -> Unit = remember(navController) {
            { navigateToConnector(navController) }
        }
        val navigateSkills: () -> Unit = remember(navController) {
            { navigateToSkills(navController) }
        }
        val navigateMemoSelect: () -> Unit = remember(navController) {
            { navigateToMemoSelect(navController) }
        }
        // Reading .value during composition subscribes Content to these states, so a change to
        // connectorUiState or selectedMemos recomposes the page with the new flags and memos.
        val webSearchEnabled = connectorUiState.value.webSearchEnabled
        val larkEnabled = connectorUiState.value.larkEnabled
        val googleDriveState = connectorUiState.value.googleDriveState
        val slackState = connectorUiState.value.slackState
        val currentSelectedMemos = selectedMemos.value
        // Remembered without keys, so one lambda is kept for the life of this composition and
        // always writes into this instance's selectedMemos.
        val setSelectedMemos: (List<Note>) -> Unit = remember {
            { notes: List<Note> -> Companion.setSelectedMemos(selectedMemos, notes) }
        }

        AttachmentMainPage(
            onDismiss = onDismiss,
            onTakePhotoClick = onTakePhotoClick,
            onUploadImageClick = onUploadImageClick,
            onUploadFileClick = onUploadFileClick,
            onOpenConnector = navigateConnector,
            onOpenSkillsClick = navigateSkills,
            onOpenMemosClick = navigateMemoSelect,
            webSearchEnabled = webSearchEnabled,
            larkEnabled = larkEnabled,
            showLarkConnector = showLarkConnector,
            googleDriveState = googleDriveState,
            slackState = slackState,
            selectedMemos = currentSelectedMemos,
            onMemoSelected = setSelectedMemos,
            onCategorySelect = onCategorySelect,
        )
    }

    companion object {
        private fun navigateToConnector(navController: NavHostController) {
            // These route strings must match destinations registered with the navigation host;
            // navigate throws IllegalArgumentException for a route with no matching destination.
            navController.navigate("connector")
        }

        private fun navigateToSkills(navController: NavHostController) {
            navController.navigate("skills")
        }

        private fun navigateToMemoSelect(navController: NavHostController) {
            navController.navigate("memo_select")
        }

        private fun setSelectedMemos(
            selectedMemos: MutableState<List<Note>>,
            notes: List<Note>,
        ) {
            selectedMemos.value = notes
        }
    }
}
