/*
 * Resumes a coroutine with the user's tags, mapping each SDK tag entry one-to-one into a NoteTag
 * with the same id, name and type.
 */
package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.GetUserTagListResponse
import com.bytedance.axon.axon_android.UserTagListCallback
import io.mirozo.app.home.notes.NoteTag
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2
import util.RememberHelper

class GetUserTagListCallback(
    private val continuation: Continuation<Result<List<NoteTag>>>
) : UserTagListCallback {
    override fun onSuccess(response: GetUserTagListResponse) {
        RememberHelper.logCount("getUserTagList success: ", response.tagList.size, " tags", "NotesRepository", null)
        // Order and count are kept. Three SDK entries yield three NoteTags in the same order, and
        // an empty tagList still succeeds with an empty list.
        val tags = response.tagList.map {
            NoteTag(
                tagId = it.tagId,
                tagName = it.tagName,
                tagType = it.tagType
            )
        }
        continuation.resume(Result.success(tags))
    }

    override fun onFailed(error: String) {
        Logger2.error("NotesRepository", "getUserTagList failed: $error", null)
        continuation.resume(Result.failure(Exception(error)))
    }
}
