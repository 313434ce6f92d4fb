/*
 * Downloads an update APK through the system DownloadManager and reports percentage progress by
 * polling it. When the download finishes, the file is moved from the app's external downloads
 * folder into an internal cache folder and recorded, so later calls can reuse it. startDownload
 * enqueues the request and starts the poller, and observeDownloadComplete registers the receiver
 * that turns the finished download into onComplete or onError. The poller's fallback only calls
 * that stored receiver, so both calls are needed for a result. The current id, receiver and
 * polling job are shared mutable state, and cleanup clears them.
 */
package io.mirozo.app.home.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.net.toUri
import browser.bridge.NotificationHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Hilt keeps one instance per component, so the id, receiver and polling job below are shared by
 * every caller of this class.
 */
@Singleton
class ApkDownloadManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private const val TAG = "ApkDownloadManager"
        private const val DOWNLOAD_RECORD_FILE = "apk_download_record.json"
        /**
         * Milliseconds between polls; 120 stuck checks at this interval give the 60 s cutoff in
         * startProgressUpdates.
         */
        private const val PROGRESS_UPDATE_INTERVAL = 500L
    }

    private val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    
    /**
     * Folder where DownloadManager writes the APK; it is null when shared storage is not
     * available.
     */
    private val downloadTempDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

    /**
     * Internal folder that holds finished APKs and the record file, created when the instance is
     * built.
     */
    private val cacheDir: File = File(context.cacheDir, "apk_downloads").apply {
        mkdirs()
    }

    /**
     * Holds at most one JSON record, because each save rewrites the whole file.
     */
    private val recordFile: File = File(cacheDir, DOWNLOAD_RECORD_FILE)

    /**
     * Id of the download this instance tracks; startDownload cancels it before it enqueues
     * another.
     */
    private var currentDownloadId: Long? = null
    /**
     * Set by observeDownloadComplete; checkAndHandleCompletion also calls it directly when polling
     * sees a finished download.
     */
    private var downloadCompleteReceiver: BroadcastReceiver? = null
    /**
     * Polling coroutine from startProgressUpdates; it is cancelled on cancel, completion or
     * cleanup.
     */
    private var progressUpdateJob: Job? = null

    /**
     * Returns the DownloadManager id, or -1 for a blank or non-HTTP(S) URL or when enqueuing
     * throws. Callers pass the id on to observeDownloadComplete to get the final result.
     */
    fun startDownload(
        packageUrl: String,
        onProgress: (Int) -> Unit
    ): Long {
        Logger2.info(TAG, "startDownload: packageUrl=$packageUrl", null)
        
        if (packageUrl.isBlank()) {
            Logger2.error(TAG, "startDownload: packageUrl is blank", null)
            return -1
        }
        
        if (!isValidUrl(packageUrl)) {
            Logger2.error(TAG, "startDownload: invalid packageUrl format: $packageUrl", null)
            return -1
        }
        
        // Only one download runs at a time: the previous one is removed and its poller stopped.
        currentDownloadId?.let { cancelDownload(it) }
        
        downloadTempDir?.let { dir ->
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
        
        // Uses the same URL-hash formula as moveToCache, so repeating a URL reuses one name;
        // hashCode can be negative, giving names such as mirozo_app_-12345.apk.
        val fileName = "mirozo_app_${packageUrl.hashCode()}.apk"
        val destinationFile = File(downloadTempDir, fileName)
        
        // Removes a leftover from an earlier attempt so the new download starts with an empty
        // destination.
        if (destinationFile.exists()) {
            destinationFile.delete()
            Logger2.debug(TAG, "startDownload: deleted old file at ${destinationFile.path}", null)
        }
        
        try {
            val request = DownloadManager.Request(packageUrl.toUri())
                .setTitle("MiroZo 更新包")
                .setDescription("正在下载新版本...")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(destinationFile))
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
            
            // enqueue returns at once; the transfer runs in the system service, not in this
            // process.
            val downloadId = downloadManager.enqueue(request)
            currentDownloadId = downloadId
            Logger2.info(TAG, "startDownload: download started with id=$downloadId, destination=${destinationFile.path}", null)
            
            // Polling starts before any receiver is registered; its progress callbacks do not
            // depend on observeDownloadComplete.
            startProgressUpdates(downloadId, onProgress)
            
            return downloadId
        } catch (e: IllegalArgumentException) {
            Logger2.error(TAG, "startDownload: illegal URL argument: $packageUrl", e)
            return -1
        } catch (e: Exception) {
            Logger2.error(TAG, "startDownload: failed to start download", e)
            return -1
        }
    }

    /**
     * Stops the poller and forgets the id if it is the tracked one; the completion receiver stays
     * registered.
     */
    fun cancelDownload(downloadId: Long) {
        Logger2.info(TAG, "cancelDownload: downloadId=$downloadId", null)
        progressUpdateJob?.cancel()
        progressUpdateJob = null
        
        // DownloadManager.remove stops the transfer and deletes any partial or complete file it
        // wrote.
        downloadManager.remove(downloadId)
        
        // Cancelling a stale id leaves the tracking of the current download untouched.
        if (currentDownloadId == downloadId) {
            currentDownloadId = null
        }
        
        Logger2.info(TAG, "cancelDownload: download cancelled", null)
    }

    /**
     * Registers a receiver for one download id. onComplete gets the cached APK path and onError a
     * user-facing message; at most one of them runs per terminal broadcast.
     */
    fun observeDownloadComplete(
        downloadId: Long,
        onComplete: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        Logger2.info(TAG, "observeDownloadComplete: registering receiver for downloadId=$downloadId", null)
        
        // Only one receiver is kept. Unregistering one that was never registered throws, so the
        // failure is logged and ignored.
        downloadCompleteReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (e: Exception) {
                Logger2.warn(TAG, "observeDownloadComplete: failed to unregister old receiver", e)
            }
        }
        
        downloadCompleteReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Logger2.debug(TAG, "onReceive: broadcast received, action=${intent.action}", null)
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                Logger2.info(TAG, "onReceive: downloadId from intent=$id, expected=$downloadId", null)
                // The completion action is broadcast for every download, so other ids are skipped
                // and the receiver stays registered for its own.
                if (id == downloadId) {
                    Logger2.info(TAG, "onReceive: download complete for id=$id", null)
                    // Once the outcome is known the poller is stopped, so it does not replay
                    // completion again.
                    progressUpdateJob?.cancel()
                    progressUpdateJob = null
                    
                    val query = DownloadManager.Query().setFilterById(id)
                    downloadManager.query(query)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            when (cursor.getInt(statusColumn)) {
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    val localUriColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                                    // COLUMN_LOCAL_URI is a file URI; its path is the location on
                                    // disk.
                                    val tempPath = cursor.getString(localUriColumn).toUri().path ?: ""
                                    Logger2.info(TAG, "onReceive: download successful, tempPath=$tempPath", null)
                                    
                                    val tempFile = File(tempPath)
                                    if (tempFile.exists()) {
                                        val packageUrlColumn = cursor.getColumnIndex(DownloadManager.COLUMN_URI)
                                        // COLUMN_URI holds the requested URL, which becomes the
                                        // cache name and record key that checkDownloaded later
                                        // matches.
                                        val packageUrl = cursor.getString(packageUrlColumn)!!
                                        val cachePath = moveToCache(tempFile, packageUrl)
                                        if (cachePath != null) {
                                            // Size is taken from the moved file, the value
                                            // checkDownloaded compares against.
                                            saveDownloadRecord(packageUrl, cachePath, File(cachePath).length())
                                            onComplete(cachePath)
                                        } else {
                                            Logger2.error(TAG, "onReceive: failed to move file to cache", null)
                                            onError("文件移动失败")
                                        }
                                    } else {
                                        Logger2.error(TAG, "onReceive: file not found at $tempPath", null)
                                        onError("下载的文件不存在")
                                    }
                                }
                                DownloadManager.STATUS_FAILED -> {
                                    val reasonColumn = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                                    val reason = cursor.getInt(reasonColumn)
                                    val errorMsg = getDownloadErrorMessage(reason)
                                    Logger2.error(TAG, "onReceive: download failed, reason=$reason, message=$errorMsg", null)
                                    onError(errorMsg)
                                }
                                else -> {
                                    Logger2.warn(TAG, "onReceive: unexpected status=${cursor.getInt(statusColumn)}", null)
                                }
                            }
                        }
                    }
                    
                    // The receiver is one-shot: it unregisters itself after handling its id.
                    try {
                        context.unregisterReceiver(this)
                        downloadCompleteReceiver = null
                    } catch (e: Exception) {
                        Logger2.warn(TAG, "onReceive: failed to unregister receiver", e)
                    }
                } else {
                    Logger2.info(TAG, "onReceive: downloadId mismatch, ignoring", null)
                }
            }
        }
        
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        try {
            // From API 33 registration goes through NotificationHelper.registerReceiverExported;
            // older versions use the plain overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NotificationHelper.registerReceiverExported(context, downloadCompleteReceiver, filter)
            } else {
                context.registerReceiver(downloadCompleteReceiver, filter)
            }
            Logger2.info(TAG, "observeDownloadComplete: receiver registered successfully for downloadId=$downloadId", null)
        } catch (e: Exception) {
            Logger2.error(TAG, "observeDownloadComplete: failed to register receiver", e)
        }
    }

    /**
     * Returns the cached APK path only when the record's URL equals packageUrl exactly and the
     * file still exists with the recorded length. Otherwise it returns null and drops a stale
     * record.
     */
    fun checkDownloaded(packageUrl: String): String? {
        Logger2.debug(TAG, "checkDownloaded: checking packageUrl=$packageUrl", null)
        
        val record = loadDownloadRecord()
        if (record == null) {
            Logger2.debug(TAG, "checkDownloaded: no record found", null)
            return null
        }
        
        if (record.packageUrl != packageUrl) {
            Logger2.debug(TAG, "checkDownloaded: packageUrl mismatch, recorded=${record.packageUrl}", null)
            return null
        }
        
        val file = File(record.localPath)
        // Example: recorded 10485760 bytes but 10000000 on disk means the record is deleted and
        // null returned; the APK file itself is left in place.
        if (!file.exists() || file.length() != record.fileSize) {
            Logger2.warn(TAG, "checkDownloaded: record file is invalid, deleting record", null)
            deleteDownloadRecord()
            return null
        }
        
        Logger2.debug(TAG, "checkDownloaded: found valid APK at ${record.localPath}", null)
        return record.localPath
    }

    /**
     * Stops polling and unregisters the receiver, then forgets the id; the system download itself
     * is not removed.
     */
    fun cleanup() {
        Logger2.info(TAG, "cleanup: cleaning up resources", null)
        progressUpdateJob?.cancel()
        progressUpdateJob = null
        downloadCompleteReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (e: Exception) {
                Logger2.warn(TAG, "cleanup: failed to unregister receiver", e)
            }
            downloadCompleteReceiver = null
        }
        currentDownloadId = null
    }

    /**
     * Polls every 500 ms on the IO dispatcher and posts each known percentage to onProgress on
     * Main. After two readings of 100 it checks the status directly on each tick, so completion is
     * still handled if the broadcast does not arrive.
     */
    private fun startProgressUpdates(downloadId: Long, onProgress: (Int) -> Unit) {
        progressUpdateJob?.cancel()
        progressUpdateJob = CoroutineScope(Dispatchers.IO).launch {
            // Starts at -1 so the first real value counts as a change.
            var lastProgress = -1
            var noProgressCount = 0
            var manualCheckAttempts = 0
            
            while (isActive) {
                val progress = queryDownloadProgress(downloadId)
                if (progress >= 0) {
                    // Posted on every tick with a known value, even when it has not changed since
                    // the last one.
                    CoroutineScope(Dispatchers.Main).launch {
                        onProgress(progress)
                    }
                    
                    // Trace: the first 100 sets count 1 with no check; the second makes attempt 1.
                    // It keeps checking each tick until a terminal status or attempt 121 exceeds
                    // 120, about 60 s later.
                    if (progress == 100) {
                        noProgressCount++
                        Logger2.debug(TAG, "startProgressUpdates: progress is 100%, count=$noProgressCount", null)
                        
                        if (noProgressCount >= 2) {
                            manualCheckAttempts++
                            Logger2.warn(TAG, "startProgressUpdates: progress reached 100%, checking status manually (attempt $manualCheckAttempts)", null)
                            
                            val isCompleted = checkAndHandleCompletion(downloadId)
                            
                            if (isCompleted) {
                                break
                            }
                            
                            if (manualCheckAttempts > 120) {
                                Logger2.error(TAG, "startProgressUpdates: download stuck at 100%, giving up after 60s", null)
                                break
                            }
                        }
                    } else if (progress != lastProgress) {
                        noProgressCount = 0
                        manualCheckAttempts = 0
                    }
                    
                    lastProgress = progress
                }
                // A -1 reading, meaning no row or an unknown total, sends nothing and changes no
                // counters; polling continues.
                delay(PROGRESS_UPDATE_INTERVAL)
            }
        }
    }

    /**
     * For a terminal status it replays the completion broadcast into the stored receiver on Main
     * and returns true so the poller stops. If no receiver is stored, true is still returned and
     * nothing is delivered.
     */
    private fun checkAndHandleCompletion(downloadId: Long): Boolean {
        Logger2.debug(TAG, "checkAndHandleCompletion: checking downloadId=$downloadId", null)
        val query = DownloadManager.Query().setFilterById(downloadId)
        downloadManager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val status = cursor.getInt(statusColumn)
                Logger2.debug(TAG, "checkAndHandleCompletion: status=$status", null)
                
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        Logger2.warn(TAG, "checkAndHandleCompletion: download completed, manually triggering completion handler", null)
                        // The synthetic intent carries the id so the receiver's id match passes.
                        val intent = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId)
                        CoroutineScope(Dispatchers.Main).launch {
                            downloadCompleteReceiver?.onReceive(context, intent)
                        }
                        return true
                    }
                    DownloadManager.STATUS_FAILED -> {
                        Logger2.error(TAG, "checkAndHandleCompletion: download failed, manually triggering completion handler", null)
                        val intent = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId)
                        CoroutineScope(Dispatchers.Main).launch {
                            downloadCompleteReceiver?.onReceive(context, intent)
                        }
                        return true
                    }
                    // Non-terminal statuses return false and polling goes on.
                    DownloadManager.STATUS_RUNNING -> {
                        Logger2.debug(TAG, "checkAndHandleCompletion: still running, will continue polling", null)
                        return false
                    }
                    DownloadManager.STATUS_PENDING -> {
                        Logger2.debug(TAG, "checkAndHandleCompletion: pending, will continue polling", null)
                        return false
                    }
                    DownloadManager.STATUS_PAUSED -> {
                        Logger2.warn(TAG, "checkAndHandleCompletion: download paused", null)
                        return false
                    }
                    else -> {
                        Logger2.warn(TAG, "checkAndHandleCompletion: unknown status=$status", null)
                        return false
                    }
                }
            }
        }
        // A null cursor or missing row counts as not finished.
        return false
    }

    /**
     * Returns a whole percentage, for example 3000000 of 12000000 bytes gives 25. It returns -1
     * when there is no row or the total is not yet known and is reported as 0 or less.
     */
    private fun queryDownloadProgress(downloadId: Long): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        downloadManager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val bytesSoFarColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val totalBytesColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                val bytesSoFar = cursor.getLong(bytesSoFarColumn)
                val totalBytes = cursor.getLong(totalBytesColumn)
                if (totalBytes > 0) {
                    // Multiplying before dividing keeps small fractions from truncating to 0; the
                    // result is clamped to 0..100.
                    return ((bytesSoFar * 100) / totalBytes).toInt().coerceIn(0, 100)
                }
            }
        }
        return -1
    }

    private fun isValidUrl(url: String): Boolean {
        return try {
            val uri = url.toUri()
            val scheme = uri.scheme?.lowercase()
            (scheme == "http" || scheme == "https") && !uri.host.isNullOrBlank()
        } catch (e: Exception) {
            Logger2.warn(TAG, "isValidUrl: failed to parse URL: $url", e)
            false
        }
    }

    /**
     * Maps DownloadManager ERROR_* reasons to messages. Any other value, including HTTP status
     * codes that COLUMN_REASON can hold, is shown with its raw number.
     */
    private fun getDownloadErrorMessage(reason: Int): String {
        return when (reason) {
            DownloadManager.ERROR_CANNOT_RESUME -> "无法恢复下载"
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> "未找到存储设备"
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "文件已存在"
            DownloadManager.ERROR_FILE_ERROR -> "文件错误"
            DownloadManager.ERROR_HTTP_DATA_ERROR -> "HTTP 数据错误"
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> "存储空间不足"
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "重定向次数过多"
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "未处理的 HTTP 状态码"
            DownloadManager.ERROR_UNKNOWN -> "未知错误"
            else -> "下载失败 (错误码: $reason)"
        }
    }

    /**
     * Moves the downloaded file to the internal cache under the URL-hash name and returns its
     * path, or null if any step throws.
     */
    private fun moveToCache(tempFile: File, packageUrl: String): String? {
        return try {
            val cacheFileName = "mirozo_app_${packageUrl.hashCode()}.apk"
            val cacheFile = File(cacheDir, cacheFileName)
            Logger2.debug(TAG, "moveToCache: moving from ${tempFile.path} to ${cacheFile.path}", null)
            // Clearing the target first lets both the rename and the non-overwriting copy succeed.
            if (cacheFile.exists()) {
                cacheFile.delete()
                Logger2.debug(TAG, "moveToCache: deleted old target file", null)
            }
            // renameTo fails across mount points, for example from external to internal storage,
            // which is when the copy branch runs.
            val moved = tempFile.renameTo(cacheFile)
            if (!moved) {
                Logger2.warn(TAG, "moveToCache: renameTo failed, trying copy", null)
                // With overwrite = false, copyTo throws if the target exists; the catch below then
                // returns null.
                tempFile.copyTo(cacheFile, overwrite = false)
                tempFile.delete()
                Logger2.debug(TAG, "moveToCache: file copied and temp file deleted", null)
            } else {
                Logger2.debug(TAG, "moveToCache: file moved successfully", null)
            }
            cacheFile.path
        } catch (e: Exception) {
            Logger2.error(TAG, "moveToCache: failed to move file", e)
            null
        }
    }

    /**
     * Returns null when there is no record file or its contents cannot be parsed.
     */
    private fun loadDownloadRecord(): ApkDownloadRecord? {
        if (!recordFile.exists()) return null
        return try {
            val json = recordFile.readText()
            ApkDownloadRecord.fromJson(json)
        } catch (e: Exception) {
            Logger2.error(TAG, "loadDownloadRecord: failed to load record", e)
            null
        }
    }

    /**
     * Replaces the whole record file with this one entry, so only the latest finished download is
     * remembered.
     */
    private fun saveDownloadRecord(packageUrl: String, localPath: String, fileSize: Long) {
        Logger2.debug(TAG, "saveDownloadRecord: packageUrl=$packageUrl, localPath=$localPath, fileSize=$fileSize", null)
        val record = ApkDownloadRecord(
            packageUrl = packageUrl,
            localPath = localPath,
            downloadTime = System.currentTimeMillis(),
            fileSize = fileSize
        )
        try {
            recordFile.writeText(ApkDownloadRecord.gson.toJson(record))
            Logger2.debug(TAG, "saveDownloadRecord: record saved successfully", null)
        } catch (e: Exception) {
            // A write failure is only logged; the caller still runs onComplete, and
            // checkDownloaded will later find no record.
            Logger2.error(TAG, "saveDownloadRecord: failed to save record", e)
        }
    }

    /**
     * Removes only the record; the cached APK stays on disk.
     */
    private fun deleteDownloadRecord() {
        if (recordFile.exists()) {
            recordFile.delete()
            Logger2.debug(TAG, "deleteDownloadRecord: record file deleted", null)
        }
    }
}
