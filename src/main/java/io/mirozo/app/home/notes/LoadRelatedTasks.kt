/*
 * Loads the tasks tied to the shown note and maps them into MemoTask items in the given state.
 */
package io.mirozo.app.home.notes

import androidx.compose.runtime.MutableState
import io.mirozo.app.appdebugger.logInfo
import logging.Logger2

suspend fun NoteDetailActivity.loadRelatedTasks(
	displayedNote: MutableState<Note?>,
	relatedTasks: MutableState<List<MemoTask>>
) {
	// Without a shown note there is no token, so nothing is loaded.
	val token = displayedNote.value?.token ?: return

	notesViewModel.loadFlashNoteTasks(token).onSuccess {
            relatedTasks.value =
                it.tasks.map { task -> MemoTask(task.pageToken, task.title, task.pageUrl) }
            Logger2.log(
				"NoteDetailActivity",
				"Loaded ${relatedTasks.value.size} related tasks for note $token",
				null
			)
        }.onFailure {
			// On failure the task list keeps its previous value and only a log line is written.
			logInfo("Failed to load related tasks: ", it.message.orEmpty(), "NoteDetailActivity", null)
        }
}
