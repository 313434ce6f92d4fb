package io.mirozo.app.home.notes.viewmodel

import java.io.File

/**
 * Deletes the given local image files, ignoring failures.
 */
internal fun deletePendingImages(pendingImages: List<File>) {
    // File.delete reports failure by returning false, and runCatching absorbs thrown errors, so
    // one bad file never stops the rest.
    pendingImages.forEach { file ->
        runCatching { file.delete() }
    }
}
