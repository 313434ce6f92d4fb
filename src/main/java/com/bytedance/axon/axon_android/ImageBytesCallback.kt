/*
 * Receives either the image bytes on success or an error message on failure.
 */
package com.bytedance.axon.axon_android

interface ImageBytesCallback {
  fun onSuccess(bytes: ByteArray)
  
  fun onFailed(error: String)
}
