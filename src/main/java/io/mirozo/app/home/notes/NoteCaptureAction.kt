package io.mirozo.app.home.notes

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer
import java.io.File

/**
 * 辅助说明：
 * - NoteCaptureAction captures the note card graphics layer, writes it to cache, and then reports the click
 *   with the captured image path.
 */
internal class NoteCaptureAction(
    private val cardGraphicsLayer: GraphicsLayer,
    private val cacheDir: File,
    private val note: Note,
    private val onNoteClick: (Note, NoteCardBounds?) -> Unit,
    private val latestNote: Note,
    private val bounds: MutableState<NoteCardBounds?>,
) {
    suspend operator fun invoke() {
        // The capture finishes before the click is reported, so the file path exists when the
        // callback runs.
        val imagePath = captureAndSaveToFile(
            graphicsLayer = cardGraphicsLayer,
            cacheDir = cacheDir,
            noteToken = note.token,
        )
        // bounds is read after the capture; if it is null, the image path is dropped.
        onNoteClick(latestNote, bounds.value?.copy(snapshotPath = imagePath))
    }
}
