/*
 * Adapts the SDK's tag-add callback to a coroutine continuation. On success it resumes with the
 * tag id the SDK returns; on failure it resumes with an exception holding the SDK message. tagName
 * is used only for logging.
 */
package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.MemoTagAddCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2

class AddTagToNoteCallback(
    private val tagName: String,
    private val continuation: Continuation<Result<String>>
) : MemoTagAddCallback {
    override fun onSuccess(tagId: String) {
        Logger2.info("NotesRepository", "addTagToNote success: tagId=$tagId, tagName=$tagName", null)
        continuation.resume(Result.success(tagId))
    }

    override fun onFailed(error: String) {
        Logger2.error("NotesRepository", "addTagToNote failed: $error", null)
        continuation.resume(Result.failure(Exception(error)))
    }
}
