/*
 * Shows a padded, full-width column of meeting segments as one lazy list entry. Each edit comes
 * back from the segment list as an index, which is turned into its segment object before the
 * caller's change callback runs. The cursor Y reported by the list is written into a float state
 * that the caller owns, so the caller can read the latest position, and each report is also
 * logged. meetingSegmentFocusKey is passed straight through as the list's focus trigger.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.notes.MeetingSegmentData
import io.mirozo.app.home.notes.NoteWebLink
import logging.Logger2

/**
 * Lazy list item showing the meeting segments; records the reported cursor position.
 */
internal class MeetingSegmentsItem(
    private val images: List<NoteImageItem>,
    private val links: List<NoteWebLink>,
    private val meetingSegments: List<MeetingSegmentData>,
    private val onMeetingSegmentTextChange: (MeetingSegmentData, String) -> Unit,
    private val meetingSegmentFocusKey: Int,
    private val cursorScreenY: MutableFloatState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The 24 dp horizontal padding applies to both the spacer and the list. The index in
        // onSegmentTextChange is looked up in the meetingSegments captured here, so it must be the
        // same list that MeetingSegmentList received; for example, index 2 resolves to
        // meetingSegments[2].
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Separate the segments from the images or links shown above them.
            if (images.isNotEmpty() || links.isNotEmpty()) {
                // With no images and no links, no gap is added, so the segments start at the top
                // of the item.
                Spacer(Modifier.height(8.dp))
            }
            // The item has no edit mode: the segments are only shown.
            MeetingSegmentList(
                segments = meetingSegments,
                modifier = Modifier.fillMaxWidth(),
                isEditMode = false,
                onSegmentTextChange = { index, text -> onMeetingSegmentTextChange(meetingSegments[index], text) },
                onCursorPositionChange = { y: Float ->
                    cursorScreenY.floatValue = y
                    Logger2.log("RichTextNoteContent", "MeetingSegment cursorY=${cursorScreenY.floatValue}", null)
                },
                focusRequestTrigger = meetingSegmentFocusKey,
            )
        }
    }
}
