/*
 * Receives a compression outcome: an error string or an output path.
 */
package com.bytedance.axon.axon_android

interface ImageCompressCallback {
  fun onFailed(error: String)


  fun onSuccess(outputPath: String)
}
