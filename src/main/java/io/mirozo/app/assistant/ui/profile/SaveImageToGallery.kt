/*
 * Writes a bitmap as a PNG into a MiroZo folder under the shared Pictures directory, running on
 * Dispatchers.IO. On API 29 and up it inserts a MediaStore row with a relative path and streams
 * into the URI it gets back. On older versions it writes the file directly, then registers its
 * absolute path with MediaStore.
 */
package io.mirozo.app.assistant.ui.profile

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the bitmap as a PNG in Pictures/MiroZo. Returns false if any exception is thrown along the
 * way.
 */
internal suspend fun saveImageToGallery(context: Context, bitmap: Bitmap): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            // The name holds the current epoch milliseconds, so two saves in the same millisecond
            // get the same name.
            val filename = "MiroZo_${System.currentTimeMillis()}.png"

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // For Android 10+ use MediaStore
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    // RELATIVE_PATH places the MediaStore row under Pictures/MiroZo without
                    // writing a file path directly.
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MiroZo")
                }

                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                // A null URI from insert yields false. Once a URI exists the result is true,
                // whatever the output stream or compress returns.
                uri?.let {
                    // PNG is lossless, so the quality argument 100 does not change the output.
                    resolver.openOutputStream(it)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    }
                    true
                } ?: false
            } else {
                // For older versions, save to public directory
                val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/MiroZo"
                // The file path becomes Pictures/MiroZo/ followed by the generated name.
                val imageFile = File(imagesDir, filename)

                // Ensure directory exists
                imageFile.parentFile?.mkdirs()

                FileOutputStream(imageFile).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }

                // Add to MediaStore
                val contentValues = ContentValues().apply {
                    // Only the path column is set here. The URI this insert returns is not
                    // checked, so true follows from the file write alone.
                    put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                }
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                true
            }
        } catch (e: Exception) {
            // Any exception, from the resolver or from writing the file, prints its stack trace
            // and turns into false.
            e.printStackTrace()
            false
        }
    }
}
