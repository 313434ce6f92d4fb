/*
 * Turns the SDK's page-creation callback into a Result for a waiting coroutine, packing the three
 * returned identifiers into a PageCreationResult on success.
 */
package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.PageCreationCallback
import io.mirozo.app.home.util.ErrorCodeHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2

class CreatePageFromNotesCallback(
    private val continuation: Continuation<Result<PageCreationResult>>
) : PageCreationCallback {
    override fun onSuccess(pageId: String, pageToken: String, pageUrl: String) {
        Logger2.info("NotesRepository", "createPageFromNotes success: pageId=$pageId, token=$pageToken", null)
        continuation.resume(Result.success(PageCreationResult(pageId, pageToken, pageUrl)))
    }

    override fun onFailed(code: Int, msg: String) {
        Logger2.error("NotesRepository", "createPageFromNotes failed: code=$code, msg=$msg", null)
        // The error code goes to the shared handler before the coroutine resumes, and only msg
        // travels in the failure, so callers cannot read the code.
        ErrorCodeHandler.handleErrorCode(code)
        continuation.resume(Result.failure(Exception(msg)))
    }
}
