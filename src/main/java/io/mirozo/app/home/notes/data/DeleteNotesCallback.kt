/*
 * Resumes a waiting coroutine once the SDK reports a batch note deletion, turning the outcome into
 * Result<Unit>.
 */
package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.FlashNote
import com.bytedance.axon.axon_android.FlashNoteDeleteCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2

class DeleteNotesCallback(
    private val continuation: Continuation<Result<Unit>>
) : FlashNoteDeleteCallback {
    /**
     * The deleted notes are used only for the log, and any list counts as success, even an empty
     * one.
     */
    override fun onSuccess(deletedNotes: List<FlashNote>) {
        Logger2.info(
            "NotesRepository",
            "deleteNotes success: count=${deletedNotes.size}, deleted=${deletedNotes.map { it.title }}",
            null
        )
        continuation.resume(Result.success(Unit))
    }

    override fun onFailed(error: String) {
        Logger2.error("NotesRepository", "deleteNotes failed: $error", null)
        continuation.resume(Result.failure(Exception(error)))
    }
}
