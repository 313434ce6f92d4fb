package io.mirozo.app.home.notes

import android.support.v4.media.showToastRes
import app.home.events.HomeMonitorEvents
import io.mirozo.app.home.R

/**
 * Save the created note and finish the activity.
 * Performs cleanup and returns success to the caller.
 */
private fun NoteCreateActivity.saveCreatedNoteAndFinish(
    createdNote: Note,
    addedImages: List<DraftImage>,
    onResult: (Boolean, Note?, String?) -> Unit
) {
    HomeMonitorEvents.trackCreateMemoClick(sourceType, createdNote.token)
    
    // Clean up draft images from cache
    addedImages.forEach { draftImage ->
        runCatching { draftImage.file.delete() }
    }
    
    showToastRes(this, R.string.Axon_Mobile_Memos_Saved_Toast)
    startActivity(NoteDetailActivity.createIntent(this, createdNote.token))
    onResult(true, createdNote, null)
    // The detail screen is started and the caller gets its result before this activity finishes.
    finish()
}
