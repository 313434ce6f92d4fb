/*
 * Describes one downloaded APK file and rebuilds it from JSON with a shared Gson instance.
 */
package io.mirozo.app.home.update

import com.google.gson.Gson

/**
 * APK下载记录
 */
internal data class ApkDownloadRecord(
    val packageUrl: String,
    val localPath: String,
    val downloadTime: Long,
    val fileSize: Long
) {
    companion object {
        val gson = Gson()

        fun fromJson(json: String): ApkDownloadRecord? {
            // Any parse failure returns null rather than throwing.
            return try {
                gson.fromJson(json, ApkDownloadRecord::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
