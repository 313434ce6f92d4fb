/*
 * Copies a preview's image URIs into cache files, then updates the draft with them on the main
 * dispatcher.
 */
package io.mirozo.app.home.notes

import io.mirozo.app.photopicker.image.ImageCacheUtils
import io.mirozo.app.photopicker.image.copyImagesToCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun NoteCreateActivity.cacheNoteImages(content: PreviewContent) {
    val images = content.imageUrisAsList
    val localFiles = ImageCacheUtils.copyImagesToCache(images, this)
    // The draft update may show a toast, so it runs on Main.
    withContext(Dispatchers.Main) {
        updateDraftWithCachedImages(localFiles, content, images)
    }
}
