package io.mirozo.app.home.notes.viewmodel

import app.home.events.HomeMonitorEvents
import io.mirozo.app.home.conversation.data.AsrSegment
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSubSourceType
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import logging.Logger2

/**
 * Creates meeting note and updates UI state.
 *
 * @param model ViewModel instance
 * @param sourceType Analytics source type
 * @param duration Audio duration
 * @param subSource Sub-source type for analytics
 * @param isRecoveryType Whether the creation is a recovery, passed on to the creation state
 * @param segments ASR segments of the meeting
 */
internal suspend fun runCreateMeetingNoteWithUI(
    model: NotesViewModel,
    sourceType: CreateMemoSourceType,
    duration: Int?,
    subSource: CreateMemoSubSourceType,
    isRecoveryType: Boolean,
    segments: List<AsrSegment>
) {
    try {
        // 60_000 ms is 60 seconds; on expiry withTimeout cancels the creation call and throws
        // TimeoutCancellationException.
        val newNote = withTimeout(60_000) {
            createMeetingNoteCall(model, segments)
        }
        // Tracking runs only after creation returned a note, so failures and timeouts are never
        // counted.
        HomeMonitorEvents.trackCreateMemoClick(
            sourceType, newNote.token, duration, subSource = subSource
        )
        Logger2.info("NotesViewModel", "Meeting Note created successfully: ${newNote.token}", null)
        model._noteCreationState.value =
            NotesViewModel.NoteCreationState.Success(newNote.token, isRecoveryType)
    } catch (e: TimeoutCancellationException) {
        Logger2.error("NotesViewModel", "createMeetingNoteWithUI timeout after 60s", null)
        model._noteCreationState.value =
            NotesViewModel.NoteCreationState.Failed("Timeout", isRecoveryType)
    } catch (e: Exception) {
        Logger2.error("NotesViewModel", "createMeetingNoteWithUI failed: ${e.message}", e)
        model._noteCreationState.value =
            NotesViewModel.NoteCreationState.Failed(e.message ?: "Unknown error", isRecoveryType)
    }
}
