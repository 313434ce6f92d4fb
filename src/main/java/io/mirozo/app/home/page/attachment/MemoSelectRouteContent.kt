/*
 * Renders the memo picking destination. Each change the user makes is reported through
 * onSelectionChanged and written into the shared selectedMemos state, whose value is fed back as
 * initialSelectedNotes. Screens given the same state therefore see the selection as it changes.
 * Confirming passes the chosen list to onMemoSelected, while going back only pops navController
 * and does not call it.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.mirozo.app.home.notes.Note

class MemoSelectRouteContent(
    val navController: NavHostController,
    val onMemoSelected: (List<Note>) -> Unit,
    private val selectedMemos: MutableState<List<Note>>,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry,
    ) {
        val navigateBack: () -> Unit = remember(navController) {
            { Companion.navigateBack(navController) }
        }
        // Rebuilt only when onMemoSelected changes; as a constructor val it stays fixed for the
        // life of this instance.
        val confirmSelection: (List<Note>) -> Unit = remember(onMemoSelected) {
            { notes: List<Note> -> confirmMemoSelection(onMemoSelected, notes) }
        }
        // Reading the value here recomposes the page whenever the selection is written, so
        // initialSelectedNotes always carries the latest list.
        val currentSelectedMemos = selectedMemos.value
        val setSelectedMemos: (List<Note>) -> Unit = remember {
            { notes: List<Note> -> Companion.setSelectedMemos(selectedMemos, notes) }
        }

        MemoSelectPageContent(
            onBackClick = navigateBack,
            onConfirm = confirmSelection,
            initialSelectedNotes = currentSelectedMemos,
            onSelectionChanged = setSelectedMemos
        )
    }

    companion object {
        private fun navigateBack(navController: NavHostController) {
            navController.popBackStack()
        }

        private fun confirmMemoSelection(
            onMemoSelected: (List<Note>) -> Unit,
            notes: List<Note>,
        ) {
            onMemoSelected.invoke(notes)
        }

        private fun setSelectedMemos(
            selectedMemos: MutableState<List<Note>>,
            notes: List<Note>,
        ) {
            selectedMemos.value = notes
        }
    }
}
