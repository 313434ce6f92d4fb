package io.mirozo.app.home.update

import com.google.gson.Gson

internal data class ApkDownloadRecord(
    val downloadId: Long,
    val versionName: String,
    val versionMD5: String
) {
    companion object {
        private val gson = Gson()

        fun fromJson(json: String): ApkDownloadRecord? {
            // Any parse failure returns null instead of throwing, so callers must handle null.
            return try {
                gson.fromJson(json, ApkDownloadRecord::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
