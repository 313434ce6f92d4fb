package io.mirozo.app.home.notes.viewmodel

import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteDraft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Applies a NoteDraft: saves it through the repository, updates the local note,
 * deletes the added image files and reloads the notes.
 *
 * @param model ViewModel instance
 * @param draft Draft to apply
 * @param onResult Callback (success, updatedNote, errorMessage)
 */
internal suspend fun applyDraft(
    model: NotesViewModel,
    draft: NoteDraft,
    onResult: (success: Boolean, note: Note?, error: String?) -> Unit
) {
    try {
        // A draft with no changes skips the repository and reports success with the current note.
        if (!draft.hasChanges()) {
            onResult(true, draft.current, null)
            return
        }

        val original = draft.original
        val current = draft.current
        val pendingImages = draft.addedImages.map { it.file }

        val result = model.notesRepository.updateNote(original, current, pendingImages)

        result.onFailure { error ->
            onResult(false, null, error.message ?: "Failed to save memo")
            // This return leaves applyDraft itself, so a failed save leaves the local note, the
            // image files and the list untouched.
            return
        }

        // The saved note is read back from the core: the draft's copy lacks the new pictures' tokens.
        val saved = model.getFlashNote(current.token) ?: current
        model.updateLocalNote(saved)
        // The image files are deleted only after the repository accepted the update, so a failed
        // save keeps them for a retry.
        withContext(Dispatchers.IO) {
            deletePendingImages(pendingImages)
        }
        model.loadNotes(true)

        onResult(true, saved, null)
    } catch (e: Exception) {
        Logger2.error("NotesViewModel", "applyDraft: unexpected error", e)
        onResult(false, null, e.message ?: "Failed to save memo")
    }
}
