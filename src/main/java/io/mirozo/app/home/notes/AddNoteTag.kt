/*
 * Adds a named tag to a note through the view model and passes the outcome to the callback.
 */
package io.mirozo.app.home.notes

import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.appdebugger.logError

suspend fun NoteDetailActivity.addNoteTag(
	note: Note,
	tagName: String,
	onResult: (Boolean, String?, String?) -> Unit
) {
	// The callback gets (true, new tag id, null) on success, or (false, null, message) with a
	// fixed fallback text on failure.
	notesViewModel.addTag(note, tagName).fold(onSuccess = { newTagId ->
		logError("Tag added successfully: tagId=", newTagId, "NoteDetailActivity", null)
		onResult.invoke(true, newTagId, null)
	}, onFailure = { exception ->
        logDebug("Failed to add tag: ", exception.message.orEmpty(), "NoteDetailActivity", null)
		onResult.invoke(false, null, exception.message ?: "Failed to add tag")
	})
}
