package io.mirozo.app.home.notes.viewmodel

import app.home.events.HomeMonitorEvents
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSubSourceType
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import logging.Logger2

/**
 * Creates note and updates UI state.
 *
 * @param model ViewModel instance
 * @param sourceType Analytics source type
 * @param duration Audio duration
 * @param subSource Sub-source type for analytics
 * @param isRecoveryType Whether the creation is a recovery, passed on to the creation state
 * @param text Note text
 * @param sourceId Source id of the note
 */
internal suspend fun runCreateNoteWithUI(
    model: NotesViewModel,
    sourceType: CreateMemoSourceType,
    duration: Int?,
    subSource: CreateMemoSubSourceType,
    isRecoveryType: Boolean,
    text: String,
    sourceId: String?
) {
    try {
        // The 60-second limit (60_000 ms) cancels createNoteCall and surfaces as
        // TimeoutCancellationException below.
        val newNote = withTimeout(60_000) {
            createNoteCall(model, text, sourceId)
        }
        // Tracking needs the token of the created note, so it only happens on success.
        HomeMonitorEvents.trackCreateMemoClick(
            sourceType, newNote.token, duration, subSource = subSource
        )
        Logger2.info("NotesViewModel", "Note created successfully: ${newNote.token}", null)
        model._noteCreationState.value =
            NotesViewModel.NoteCreationState.Success(newNote.token, isRecoveryType)
    } catch (e: TimeoutCancellationException) {
        Logger2.error("NotesViewModel", "createNoteWithUI timeout after 60s", null)
        model._noteCreationState.value =
            NotesViewModel.NoteCreationState.Failed("Timeout", isRecoveryType)
    } catch (e: Exception) {
        Logger2.error("NotesViewModel", "createNoteWithUI failed: ${e.message}", e)
        model._noteCreationState.value =
            NotesViewModel.NoteCreationState.Failed(e.message ?: "Unknown error", isRecoveryType)
    }
}
