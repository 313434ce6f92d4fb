package io.mirozo.app.home.notes.viewmodel

import io.mirozo.app.home.conversation.data.AsrSegment

/**
 * Creates a meeting note from the given segments.
 */
internal suspend fun createMeetingNoteCall(
    model: NotesViewModel,
    segments: List<AsrSegment>
) = model.createMeetingNote(segments)
