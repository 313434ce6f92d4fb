/*
 * Receives a download's failure, byte-count progress, or final byte array.
 */
package com.bytedance.axon.axon_android

interface ImageDownloadCallback {
  fun onFailed(error: String)


  /**
   * 下载进度回调
   */
  fun onProgress(downloadedBytes: Long, totalBytes: Long)


  fun onSuccess(bytes: ByteArray)
}
