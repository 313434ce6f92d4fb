/*
 * Receives an upload's events: parsing, progress in bytes, completion, cancellation, or failure
 * with a reason, message and optional resume info.
 */
package com.bytedance.axon.axon_android

interface UploadProgressCallback {
    fun onParsing()
    fun onProgress(fileName: String, progress: Int, uploadedBytes: Long, totalBytes: Long)
    fun onCompleted(fileInfo: UploadedFileInfo)
    fun onCancelled()
    fun onFailed(reason: UploadFailedReason, error: String, resumeInfo: ResumeUploadInfo?)
}
