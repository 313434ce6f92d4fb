/*
 * Renders a note's meeting segments as one lazy-list item, padded 24dp on each side, inside a
 * column that starts with an 8dp gap when the note has any images or links. Each instance holds
 * its data and callbacks from construction, and invoking it in a LazyItemScope passes them on to
 * MeetingSegmentList. Cursor moves reported by that list are written into the shared cursorScreenY
 * state, so whoever holds that state can read the latest screen Y.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.mirozo.app.appdebugger.spacerDp
import io.mirozo.app.home.notes.MeetingSegmentData
import io.mirozo.app.home.notes.NoteWebLink

import logging.Logger2

// 每个 item 一个类；有图片或链接时，会议片段前留出 8dp 间距

internal class RichTextMeetingSegmentsItem(
    private val images: List<NoteImageItem>,
    private val links: List<NoteWebLink>,
    private val meetingSegments: List<MeetingSegmentData>,
    private val isInEditMode: Boolean,
    private val onMeetingSegmentTextChange: (index: Int, newText: String) -> Unit,
    private val meetingSegmentFocusKey: Int,
    private val cursorScreenY: MutableFloatState,
) {
    @Suppress("ComposableParamOrder")
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // True when either list has entries; with both lists empty, the segments start flush
            // at the top of the column.
            val sinceImagesOrLinks = images.isNotEmpty() || links.isNotEmpty()
            if (sinceImagesOrLinks) {
                spacerDp(8f, Modifier)
            }

            MeetingSegmentList(
                segments = meetingSegments,
                modifier = Modifier.fillMaxWidth(),
                isEditMode = isInEditMode,
                onSegmentTextChange = onMeetingSegmentTextChange,
                onCursorPositionChange = { onCursorYChanged(cursorScreenY, it) },
                focusRequestTrigger = meetingSegmentFocusKey,
            )
        }
    }

    companion object {
        /**
         * Writes the value first and then logs it as read back from the state, so the log shows
         * what readers of the state will now see.
         */
        fun onCursorYChanged(cursorScreenY: MutableFloatState, y: Float) {
            cursorScreenY.floatValue = y
            Logger2.d(hTag, "MeetingSegment cursorY=${cursorScreenY.floatValue}", null)
        }

        private const val hTag = "RichTextNoteContent"
    }
}
