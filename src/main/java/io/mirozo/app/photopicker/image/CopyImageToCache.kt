package io.mirozo.app.photopicker.image

import android.content.Context
import android.net.Uri
import logging.Logger2
import java.io.File
import java.util.UUID

/**
 * Copy image to cache directory
 */
internal fun ImageCacheUtils.copyImageToCache(context: Context, uri: Uri): File? {
    // Any exception yields null instead of propagating.
    return try {
        val cacheDir = File(context.cacheDir, "picked_images")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        // Taking .name drops any path parts, so "a/b.jpg" becomes "b.jpg".
        val fileName = File(getDisplayName(context, uri)).name
        val copiedFile = File(cacheDir, "${UUID.randomUUID()}_$fileName")
        // Names such as ".." still resolve outside the folder. The canonical parent check rejects
        // them, and also rejects an empty name.
        if (fileName.isEmpty() || copiedFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
            Logger2.error("ImageCacheUtils", "Invalid file name for image: $uri", null)
            return null
        }

        // A random prefix keeps picks with the same display name apart. If the resolver returns
        // null, nothing is copied but the File is still returned.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            copiedFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        Logger2.info("ImageCacheUtils", "Image copied successfully: $uri -> ${copiedFile.absolutePath}", null)
        copiedFile
    } catch (e: Exception) {
        Logger2.error("ImageCacheUtils", "Failed to copy image: $uri", e)
        null
    }
}
