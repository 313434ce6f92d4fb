package io.mirozo.app.home.notes.components

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.NoteTag

/**
 * Callable wrapper for the suggestion chips section of the FlowRow inside [TagsBottomSheet].
 *
 * Clicking a suggestion adds it to the note unless the sheet is read-only or the note already
 * has a tag with the same name, in which case a toast is shown.
 */
internal class TagsBottomSheetSuggestionsContent(
    private val allUserTags: List<NoteTag>,
    private val isReadOnly: Boolean,
    private val currentNoteTags: List<NoteTag>,
    private val context: Context,
    private val onAddTag: (String) -> Unit
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        allUserTags.forEach { tag ->
            val onClick = remember(isReadOnly, currentNoteTags, tag, context, onAddTag) {
                onClick@{
                    if (isReadOnly) return@onClick
                    // Matches on exact, case-sensitive name only, so tags that differ in any other
                    // field still count as duplicates.
                    val alreadyExists = currentNoteTags.any { it.tagName == tag.tagName }
                    if (alreadyExists) {
                        android.support.v4.media.showToastRes(context, R.string.Axon_MemoTag_TagAlreadyExists_Toast)
                    } else {
                        onAddTag(tag.tagName)
                    }
                }
            }
            NoteTagChip(
                tag = tag,
                onClick = onClick
            )
        }
    }
}
