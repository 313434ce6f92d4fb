/*
 * Turns a content or file URI into an absolute local path. Content URIs are streamed into a
 * timestamped folder under the app cache and named from the provider's display name. File URIs
 * pass through unchanged. Any failure is logged and yields null.
 */
package io.mirozo.app.home.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Utility for copying content URIs to temporary file paths.
 */
object UriFileUtils {

    /**
     * Runs on the IO dispatcher because both the provider query and the stream copy block. Any
     * scheme other than content or file returns null.
     */
    suspend fun copyUriToFile(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            when (uri.scheme) {
                "content" -> {
                    // Keep only the last path segment so the provider's name cannot leave the cache folder
                    val fileName = getFileName(context, uri)?.substringAfterLast('/') ?: "attachment"
                    // The millisecond timestamp keeps two picks of the same name, such as
                    // photo.jpg chosen a second apart, in separate folders so neither overwrites
                    // the other.
                    val dirName = "attachments/${System.currentTimeMillis()}"
                    val outFile = File(context.cacheDir, "$dirName/$fileName")
                    outFile.parentFile?.mkdirs()
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        outFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    Logger2.info("UriFileUtils", "Copied URI to file: ${outFile.absolutePath}", null)
                    outFile.absolutePath
                }
                "file" -> uri.path
                else -> {
                    Logger2.warn("UriFileUtils", "Unsupported URI scheme: ${uri.scheme}", null)
                    null
                }
            }
        } catch (e: Exception) {
            Logger2.error("UriFileUtils", "Failed to copy URI to file: $uri", e)
            null
        }
    }

    /**
     * Reads DISPLAY_NAME from the provider's first row. A missing column, an empty cursor or a
     * query error all give null, which copyUriToFile replaces with attachment.
     */
    fun getFileName(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0 && cursor.moveToFirst()) {
                    cursor.getString(nameIndex)
                } else null
            }
        } catch (e: Exception) {
            Logger2.warn("UriFileUtils", "Failed to get file name from URI: $uri", e)
            null
        }
    }
}
