/*
 * Parses each URI string, copies that image to a local file, and asks the view model to upload the
 * path on the main thread with the isOriginal flag, one image at a time.
 */
package io.mirozo.app.home.page.components

import android.content.Context
import android.net.Uri
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.utils.UriFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImagePickerUploadTask(
    private val uriStrings: List<String>,
    private val context: Context,
    private val pageViewModel: PageViewModel?,
    private val isOriginal: Boolean
) {
    suspend operator fun invoke() {
        val strings = uriStrings
        val vm = pageViewModel
        val isOriginalCapture = isOriginal
        strings.forEach { uriStr ->
            val uri = Uri.parse(uriStr)
            // A null copy result skips the image; with a null view model, the copy still runs but
            // no upload is started.
            UriFileUtils.copyUriToFile(context, uri)?.let { filePath ->
                withContext(Dispatchers.Main) { vm?.uploadImage(filePath, isOriginalCapture) }
            }
        }
    }
}
