/*
 * Saves an image to the gallery on the IO dispatcher, then reports the Boolean outcome with a
 * toast on the caller's context.
 */
package io.mirozo.app.home.filelist

import android.content.Context
import android.support.v4.media.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveImage(context: Context, imagePath: String) {
    val success = withContext(Dispatchers.IO) {
        saveImageToGallery(imagePath, context)
    }
    if (success) {
        showToast(context, "Image saved")
    } else {
        showToast(context, "Save failed")
    }
}
