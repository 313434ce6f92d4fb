package io.mirozo.app.photopicker.image

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Copy multiple images to cache directory
 */
suspend fun ImageCacheUtils.copyImagesToCache(uris: List<Uri>, context: Context): List<File> {
    return withContext(Dispatchers.IO) {
        // Failed URIs are dropped, so the list may be shorter than the input. Order is kept and
        // copies run one after another.
        uris.mapNotNull { uri ->
            // Perform file copy on IO dispatcher
            withContext(Dispatchers.IO) {
                copyImageToCache(context, uri)
            }
        }
    }
}
