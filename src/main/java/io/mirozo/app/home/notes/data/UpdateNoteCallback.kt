/*
 * Resumes a coroutine with Result<Unit> when the SDK finishes editing a note; the edited note the
 * SDK returns is not passed on.
 */
package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.FlashNote
import com.bytedance.axon.axon_android.FlashNoteEditCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2

/**
 * titleChanged and contentChanged only annotate the success log and never alter the result.
 */
class UpdateNoteCallback(
    private val titleChanged: Boolean,
    private val contentChanged: Boolean,
    private val continuation: Continuation<Result<Unit>>
) : FlashNoteEditCallback {
    override fun onSuccess(note: FlashNote) {
        Logger2.info("NotesRepository", "updateNote success: token=${note.objToken}, titleChanged=$titleChanged, contentChanged=$contentChanged", null)
        continuation.resume(Result.success(Unit))
    }

    override fun onFailed(error: String) {
        Logger2.error("NotesRepository", "updateNote failed: $error", null)
        continuation.resume(Result.failure(Exception(error)))
    }
}
