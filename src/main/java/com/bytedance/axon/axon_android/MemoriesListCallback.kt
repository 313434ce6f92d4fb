/*
 * Receives the result of a memories list request: either an error string or a GetMemoriesResponse.
 */
package com.bytedance.axon.axon_android

public interface MemoriesListCallback {
  /**
   * @suppress
   */
  public fun onFailed(error: String)

  /**
   * @suppress
   */
  public fun onSuccess(response: GetMemoriesResponse)
}
