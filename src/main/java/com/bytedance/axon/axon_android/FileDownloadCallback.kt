/*
 * Listener a caller implements to hear download progress, the saved path on success, or failure.
 */
package com.bytedance.axon.axon_android

interface FileDownloadCallback {
    fun onProgress(downloadedBytes: Long, totalBytes: Long): Unit 
    fun onSuccess(filePath: String): Unit 
    fun onFailed(code: Long, error: String): Unit 
}
