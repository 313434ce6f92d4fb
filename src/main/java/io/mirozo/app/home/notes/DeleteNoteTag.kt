/*
 * Removes a tag from a note through the view model and passes the outcome to the callback.
 */
package io.mirozo.app.home.notes

import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.appdebugger.logError

suspend fun NoteDetailActivity.deleteNoteTag(note: Note, tagId: String, onResult: (Boolean, String?) -> Unit) {
	// The callback gets (true, null) on success, or (false, message) with a fixed fallback text on
	// failure.
	notesViewModel.deleteTag(note, tagId).fold(onSuccess = {
		logError("Tag deleted successfully: tagId=", tagId, "NoteDetailActivity", null)
		onResult.invoke(true, null)
	}, onFailure = { exception ->
        logDebug("Failed to delete tag: ", exception.message.orEmpty(), "NoteDetailActivity", null)
		onResult.invoke(false, exception.message ?: "Failed to delete tag")
	})
}
