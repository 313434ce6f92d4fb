/*
 * Copies an image file into the shared Pictures/MiroZo folder and makes it visible through
 * MediaStore. Android 10 and later insert through the content resolver with a relative path, while
 * older versions write the file directly and then register its path.
 */
package io.mirozo.app.home.filelist

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import logging.Logger2

/**
 * Copies the file into Pictures/MiroZo; returns false when the source is missing, the insert
 * returns null, or anything throws.
 */
internal fun saveImageToGallery(imagePath: String, context: Context): Boolean {
    try {
        val sourceFile = File(imagePath)
        if (!sourceFile.exists()) return false

        // The millisecond timestamp keeps successive saves apart; the .png suffix and image/png
        // MIME type are set whatever format the source file has.
        val filename = "MiroZo_${System.currentTimeMillis()}.png"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/MiroZo",
                )
            }
            // The insert creates the MediaStore row first and returns the Uri that the source
            // bytes are then streamed into.
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues,
            ) ?: return false

            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                sourceFile.inputStream().use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        } else {
            val picturesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES,
            )
            val miroZoDir = File(picturesDir, "MiroZo")
            val targetFile = File(miroZoDir, filename)
            // mkdirs creates Pictures/MiroZo when it is absent; its result is ignored, so a
            // failure shows up when the output stream opens and is caught below.
            targetFile.parentFile?.mkdirs()

            sourceFile.inputStream().use { input ->
                targetFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            // The path is registered only after the copy, so the gallery indexes a finished file.
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DATA, targetFile.absolutePath)
            }
            context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues,
            )
        }
        return true
    } catch (e: Exception) {
        Logger2.error("FileShareImagePreview", "saveImageToGallery failed", e)
        return false
    }
}
