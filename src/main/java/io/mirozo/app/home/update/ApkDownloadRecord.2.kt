package io.mirozo.app.home.update

import com.google.gson.Gson

/**
 * APK下载记录
 */
data class ApkDownloadRecord(
    val packageUrl: String,
    val localPath: String,
    val downloadTime: Long,
    val fileSize: Long
) {
    /**
     * One Gson instance is shared by all records.
     */
    companion object {
        private val gson = Gson()
    }
}
