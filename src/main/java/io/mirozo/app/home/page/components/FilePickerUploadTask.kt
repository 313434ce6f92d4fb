/*
 * Copies each picked URI to a local file and passes each resulting path, with the view model, to
 * uploadPickedFile on the main thread, one URI at a time in list order.
 */
package io.mirozo.app.home.page.components

import android.content.Context
import android.net.Uri
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.utils.UriFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilePickerUploadTask(
    private val uris: List<Uri>,
    private val context: Context,
    private val pageViewModel: PageViewModel
) {
    suspend operator fun invoke() {
        val fileList = uris
        val vm = pageViewModel
        // A URI whose copy returns null is skipped, and the loop goes on to the next one.
        fileList.forEach { uri ->
            UriFileUtils.copyUriToFile(context, uri)?.let { filePath ->
                withContext(Dispatchers.Main) { uploadPickedFile(vm, filePath) }
            }
        }
    }
}
