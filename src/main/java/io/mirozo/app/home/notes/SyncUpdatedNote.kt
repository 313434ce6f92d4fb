/*
 * Replaces the shown note with a pending updated note when the two differ.
 */
package io.mirozo.app.home.notes

import androidx.compose.runtime.MutableState
import io.mirozo.app.appdebugger.logError

suspend fun NoteDetailActivity.syncUpdatedNote(displayedNote: MutableState<Note?>) {
	val updatedNote = updatedNote
	if (updatedNote != null) {
		if (updatedNote != displayedNote.value) {
			logError("Updating displayedNote from onNewIntent: ", updatedNote.token, "NoteDetailActivity", null)

			displayedNote.value = updatedNote
			// A stored draft is cleared only when a different note replaces the shown one.
			if (noteDraft != null) {
				clearDraft()
			}
		}
	}
}
