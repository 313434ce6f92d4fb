/*
 * Loads a note by token into the shown state, and ends the activity when there is nothing to show.
 */
package io.mirozo.app.home.notes

import androidx.compose.runtime.MutableState
import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.appdebugger.logError

suspend fun NoteDetailActivity.loadFlashNote(
	currentNoteToken: String,
	displayedNote: MutableState<Note?>,
	isLoading: MutableState<Boolean>
) {
	// A note opened from a message is already shown and is not reloaded
	if (displayedNote.value != null && isFromMessage) {
		return
	}
	val flashNote = notesViewModel.getFlashNote(currentNoteToken)
	if (flashNote != null) {
		logError("Loaded note from Rust: token=", flashNote.token, "NoteDetailActivity", null)

		displayedNote.value = flashNote
		isLoading.value = false
		// The intent also carries the loaded note under "extra_note".
		intent.putExtra("extra_note", flashNote)
	} else if (displayedNote.value == null) {
		logDebug("Failed to load note from Rust: token=", currentNoteToken, "NoteDetailActivity", null)

		finish()
	}
}
