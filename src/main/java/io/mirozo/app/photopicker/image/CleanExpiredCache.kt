/*
 * Deletes files in the picked_images cache folder once their last-modified time is older than
 * maxAgeMillis. It works on the IO dispatcher and logs failures rather than throwing.
 */
package io.mirozo.app.photopicker.image

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import java.io.File

/**
 * Clean expired cache files
 */
suspend fun ImageCacheUtils.cleanExpiredCache(context: Context, maxAgeMillis: Long) {
    withContext(Dispatchers.IO) {
        try {
            val cacheDir = File(context.cacheDir, "picked_images")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            val currentTime = System.currentTimeMillis()

            // listFiles returns null on an I/O error, and then nothing is deleted. For example, a
            // maxAgeMillis of 3600000 removes files untouched for over an hour.
            cacheDir.listFiles()?.forEach { file ->
                if (currentTime - file.lastModified() > maxAgeMillis) {
                    val deleted = file.delete()
                    Logger2.info("ImageCacheUtils", "Cleaned expired cache file: ${file.name}, deleted=$deleted", null)
                }
            }
        } catch (e: Exception) {
            Logger2.error("ImageCacheUtils", "Failed to clean cache", e)
        }
    }
}
