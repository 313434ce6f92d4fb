package io.mirozo.app.home.page.components

import android.content.Context
import android.net.Uri

import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.utils.UriFileUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uris are copied and uploaded one at a time, in list order. A uri whose copy returns null is
 * skipped silently.
 */
suspend fun uploadCameraUris(uris: List<String>, context: Context, pageViewModel: PageViewModel?) {
    uris.forEach { uriString ->
        val uri = Uri.parse(uriString)
        // Copy URI content to a local file
        val filePath = UriFileUtils.copyUriToFile(context, uri)
        
        filePath?.let { path ->
            // Switch to the main thread before uploading
            withContext(Dispatchers.Main) { uploadCameraImage(pageViewModel, path) }
        }
    }
}
