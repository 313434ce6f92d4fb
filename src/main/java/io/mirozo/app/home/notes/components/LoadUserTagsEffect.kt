/*
 * Loads the user's tags once on entering composition, giving the caller's loader a callback that
 * stores at most twenty fetched tags.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import io.mirozo.app.home.notes.NoteTag

@Composable
fun LoadUserTagsEffect(
    onLoadUserTags: ((List<NoteTag>) -> Unit) -> Unit,
    allUserTags: MutableState<List<NoteTag>>
) {
    // Keyed on Unit, so recomposition never reruns the load; only leaving and re-entering
    // composition does.
    LaunchedEffect(Unit) {
        onLoadUserTags { fetchedTags ->
            onTagsLoaded(allUserTags, fetchedTags)
        }
    }
}

private fun onTagsLoaded(
    allUserTags: MutableState<List<NoteTag>>,
    fetchedTags: List<NoteTag>
) {
    // Only the first 20 tags are kept
    allUserTags.value = fetchedTags.take(20)
}
