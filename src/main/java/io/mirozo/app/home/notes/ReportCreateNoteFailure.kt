package io.mirozo.app.home.notes

/**
 * Report failure when creating a note.
 */
private fun reportCreateNoteFailure(onResult: (Boolean, Note?, String?) -> Unit, e: Exception) {
    // A message-less exception still gives the caller a non-null error text.
    onResult(false, null, e.message ?: "Failed to create note")
}
