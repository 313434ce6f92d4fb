package io.mirozo.app.photopicker.image

import android.content.Context
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.Logger2

/**
 * Copies picked images into the app's cache; the copy helpers are extensions of this object.
 */
object ImageCacheUtils {

    /**
     * Returns a file name for uri and never returns null: the provider's display name, else a
     * timestamp name; a name without an extension gets ".jpg".
     */
    @JvmStatic
    fun getDisplayName(context: Context, uri: Uri): String {
        val name = try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val columnIndex = cursor.getColumnIndex("_display_name")
                if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getString(columnIndex) else null
            }
        } catch (e: SecurityException) {
            Logger2.i("ImageCacheUtils", "Failed to get original filename due to permission issue, will use timestamp", e)
            null
        } catch (e: Exception) {
            Logger2.i("ImageCacheUtils", "Failed to get original filename", e)
            null
        }
        return when {
            name == null || name.isBlank() ->
                "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date()) + ".jpg"
            !name.contains(".") -> "$name.jpg"
            else -> name
        }
    }
}
