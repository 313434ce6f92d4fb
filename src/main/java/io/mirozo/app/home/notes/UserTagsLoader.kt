/*
 * Loads the user's tag list through the activity's view model and passes it to the callback. On
 * failure the callback still runs, with an empty list. Each outcome logs one line under the
 * activity's tag.
 */
package io.mirozo.app.home.notes

import io.mirozo.app.appdebugger.logDebug as logConcat
import kotlinx.coroutines.CoroutineScope
import helpers.RememberHelper.logWithCount as logCount
import io.mirozo.app.home.notes.NoteTag as UserTag

class UserTagsLoader(
    private val activity: NoteDetailActivity,
    private val callback: (List<UserTag>) -> Unit,
) {

    suspend fun loadUserTags(coroutineScope: CoroutineScope) {
        val result = activity.notesViewModel.loadUserTagList()
        // onSuccess and onFailure each run only for their own Result outcome, so each load calls
        // the callback exactly once. A failed load therefore looks the same to the caller as
        // having no tags.
        result.onSuccess { tags ->
            logCount("User tags loaded successfully: ", tags.size, " tags", "NoteDetailActivity", null)
            callback(tags)
        }.onFailure { error ->
            logConcat("Failed to load user tags: ", error.message.orEmpty(), "NoteDetailActivity", null)
            callback(emptyList())
        }
    }

}
