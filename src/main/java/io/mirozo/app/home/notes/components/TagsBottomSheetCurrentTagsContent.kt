/*
 * Emits the note's current tags into a FlowRow: plain chips when read-only, deletable chips
 * otherwise, and in edit mode the add-tag input after them. Each chip's click and delete lambdas
 * are remembered per tag. The input's measured bottom edge, in window coordinates, is written into
 * the float state supplied by the caller.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import io.mirozo.app.home.notes.NoteTag
import logging.Logger2

/**
 * Callable wrapper for the "current tags" section of the FlowRow inside [TagsBottomSheet].
 *
 * Read-only mode shows plain chips; edit mode shows deletable chips followed by the add-tag input,
 * whose bottom edge in window coordinates is tracked in [currentInputBottomY].
 */
internal class TagsBottomSheetCurrentTagsContent(
    private val currentNoteTags: List<NoteTag>,
    private val isReadOnly: Boolean,
    private val onAddTag: (String) -> Unit,
    private val onTagClick: (NoteTag) -> Unit,
    private val onDeleteTag: (NoteTag) -> Unit,
    private val currentInputBottomY: MutableFloatState
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // An empty tag list emits no chips, but the input still appears in edit mode.
        currentNoteTags.forEach { tag ->
            if (isReadOnly) {
                val clickCallback = remember(onTagClick, tag) { { onTagClick(tag) } }
                NoteTagChip(tag = tag, onClick = clickCallback)
            } else {
                val clickCallback = remember(onTagClick, tag) { { onTagClick(tag) } }
                val deleteCallback = remember(onDeleteTag, tag) { { onDeleteTag(tag) } }
                TagChipWithDelete(tag = tag, onClick = clickCallback, onDelete = deleteCallback)
            }
        }
        // Add tag input - only visible in edit mode
        if (!isReadOnly) {
            // This lambda is remembered without keys, so it keeps the currentInputBottomY instance
            // captured on first composition.
            val inputPositionCallback = remember {
                { coordinates: LayoutCoordinates ->
                    val y = coordinates.positionInWindow().y
                    val height = coordinates.size.height
                    val bottomY = y + height
                    // The state is written and logged only on change. For example, y=400 and
                    // height=56 give 456, and a later layout that again yields 456 is skipped.
                    if (bottomY != currentInputBottomY.floatValue) {
                        Logger2.info(
                            "NoteTagsComponents",
                            "Input position updated: y=$y, height=$height, bottomY=$bottomY",
                            null
                        )
                        currentInputBottomY.floatValue = bottomY
                    }
                }
            }
            // Compose invokes the positioning callback whenever the input's layout position may
            // have changed, so bottomY follows the input as the sheet moves or resizes.
            AddTagInput(
                modifier = Modifier.onGloballyPositioned(inputPositionCallback),
                currentNoteTags = currentNoteTags,
                onAddTag = onAddTag
            )
        }
    }
}
