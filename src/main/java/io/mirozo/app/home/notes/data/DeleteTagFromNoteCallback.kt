/*
 * Resumes a waiting coroutine with Result<Unit> when the SDK finishes removing a tag from a note;
 * the SDK error string becomes the failure's message.
 */
package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.MemoTagDeleteCallback
import io.mirozo.app.appdebugger.logError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2

class DeleteTagFromNoteCallback(
    private val tagId: String,
    private val continuation: Continuation<Result<Unit>>
) : MemoTagDeleteCallback {
    /**
     * tagId is kept only to label this log entry.
     */
    override fun onSuccess() {
        logError("deleteTagFromNote success: tagId=", tagId, "NotesRepository", null)
        continuation.resume(Result.success(Unit))
    }

    override fun onFailed(error: String) {
        Logger2.error("NotesRepository", "deleteTagFromNote failed: $error", null)
        continuation.resume(Result.failure(Exception(error)))
    }
}
