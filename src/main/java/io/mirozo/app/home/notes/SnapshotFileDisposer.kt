/*
 * Deletes the snapshot image file named by the given path once the effect leaves composition, and
 * logs what happened.
 */
package io.mirozo.app.home.notes

import androidx.compose.runtime.DisposableEffectResult
import logging.Logger2
import java.io.File

class SnapshotFileDisposer(private val snapshotPath: String?) : DisposableEffectResult {
    override fun dispose() {
        // A null path skips deletion entirely; an exception thrown while deleting is logged and
        // never rethrown out of dispose.
        snapshotPath?.let { file ->
            try {
                File(file).delete()
                Logger2.info("NoteDetailActivity", "Deleted snapshot file: $file", null)
            } catch (e: Exception) {
                Logger2.error("NoteDetailActivity", "Failed to delete snapshot file: $file", e)
            }
        }
    }
}
