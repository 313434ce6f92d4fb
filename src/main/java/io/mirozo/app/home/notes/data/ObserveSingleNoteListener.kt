package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.FlashNote
import com.bytedance.axon.axon_android.SingleNoteUpdateCallback
import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.home.notes.Note

/**
 * Listens to SDK-side note updates, maps them to [Note], stores them locally
 * and delivers them on the main thread.
 */
class ObserveSingleNoteListener(
    private val repository: NotesRepository,
    private val onNoteUpdated: (Note) -> Unit
) : SingleNoteUpdateCallback {
    override fun onNoteUpdated(note: FlashNote) {
        logError("Received note update: ", note.objToken, "NotesRepository", null)
        val mappedNote = repository.convertToNote(note)
        // A note that convertToNote can't map is dropped. Neither the local store nor the listener
        // hears about it.
        if (mappedNote == null) {
            logDebug("observeSingleNote: convertToNote failed for token=", note.objToken, "NotesRepository", null)
            return
        }
        // The local store is updated on the calling thread before the listener is posted to the
        // main thread.
        repository.updateLocalNote(mappedNote)
        repository.mainHandler.post { onNoteUpdated.invoke(mappedNote) }
    }
}
