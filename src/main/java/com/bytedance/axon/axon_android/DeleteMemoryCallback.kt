/*
 * Receives the outcome of a memory deletion: a response or an error string.
 */
package com.bytedance.axon.axon_android

interface DeleteMemoryCallback {
  /** 通知已经删除一个内存 **/
  fun onSuccess(response: DeleteMemoryResponse)
  fun onFailed(error: String)
}
