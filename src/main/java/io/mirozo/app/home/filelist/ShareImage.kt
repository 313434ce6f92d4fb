/*
 * Decodes an image on the IO dispatcher and hands the bitmap to ShareLongImageUtil for sharing. A
 * toast appears when decoding yields null or any step throws.
 */
package io.mirozo.app.home.filelist

import android.content.Context
import android.support.v4.media.showToast
import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.home.ui.share.ShareLongImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shareImage(context: Context, imagePath: String) {
    try {
        val bitmap = withContext(Dispatchers.IO) {
            decodeSampledBitmap(imagePath)
        }
        if (bitmap != null) {
            ShareLongImageUtil.shareBitmap(context, bitmap)
        } else {
            showToast(context, "Failed to load image")
        }
    } catch (e: Exception) {
        // Only the exception's message is logged, and the user sees a generic failure toast.
        logDebug("Failed to share image: ", e.message, "FileShareImagePreview", null)
        showToast(context, "Failed to share image")
    }
}
