package io.mirozo.app.home.notes.viewmodel

/**
 * Creates a note from the given text and source id.
 */
internal suspend fun createNoteCall(model: NotesViewModel, text: String, sourceId: String?) =
    model.createNote(text, sourceId = sourceId)
