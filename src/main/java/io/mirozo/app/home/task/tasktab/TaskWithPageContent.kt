package io.mirozo.app.home.task.tasktab

import android.content.Context
import android.net.Uri
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.utils.UriFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 上传相机图片
private suspend fun uploadCameraImages(
    uriStrings: List<String>,
    context: Context,
    taskPageViewModel: PageViewModel?
) {
    uriStrings.forEach { uriString ->
        val uri = Uri.parse(uriString)
        // Copying runs on the caller's dispatcher; only the upload call switches to Main. A URI
        // that yields no file is skipped, and the rest still upload.
        val file = UriFileUtils.copyUriToFile(context, uri)
        file?.let {
            withContext(Dispatchers.Main) {
                taskPageViewModel?.uploadImage(it)
            }
        }
    }
}

// 上传普通文件
private suspend fun uploadPickedFiles(
    uris: List<Uri>,
    context: Context,
    taskPageViewModel: PageViewModel?
) {
    uris.forEach { uri ->
        val file = UriFileUtils.copyUriToFile(context, uri)
        file?.let {
            withContext(Dispatchers.Main) {
                taskPageViewModel?.uploadFile(it)
            }
        }
    }
}

// 上传图片
private suspend fun uploadPickedImages(
    uriStrings: List<String>,
    context: Context,
    taskPageViewModel: PageViewModel?,
    isOriginal: Boolean
) {
    uriStrings.forEach { uriString ->
        val uri = Uri.parse(uriString)
        val file = UriFileUtils.copyUriToFile(context, uri)
        file?.let {
            // Calls are made one at a time in list order, and every image in the batch gets the
            // same isOriginal flag.
            withContext(Dispatchers.Main) {
                taskPageViewModel?.uploadImage(it, isOriginal)
            }
        }
    }
}
