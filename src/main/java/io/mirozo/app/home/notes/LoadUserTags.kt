/*
 * Loads the user's tag list from the view model and hands it to the callback.
 */
package io.mirozo.app.home.notes

import helpers.RememberHelper
import io.mirozo.app.appdebugger.logDebug

suspend fun NoteDetailActivity.loadUserTags(callback: (List<*>) -> Unit) {
    // A failure still calls back, with an empty list, so the callback runs exactly once either
    // way.
    notesViewModel.loadUserTagList().fold(onSuccess = { tags ->
        RememberHelper.logWithCount("User tags loaded successfully: ", tags.size, " tags", "NoteDetailActivity", null)
        callback.invoke(tags)
    }, onFailure = { exception ->
        logDebug("Failed to load user tags: ", exception.message.orEmpty(), "NoteDetailActivity", null)
        callback.invoke(emptyList<Any?>())
    })
}
