/*
 * Receives the result of a memory item request: either an error string or a MemoryItem.
 */
package com.bytedance.axon.axon_android

public interface MemoryItemCallback {
  /**
   * @suppress
   */
  public fun onFailed(error: String)

  /**
   * @suppress
   */
  public fun onSuccess(item: MemoryItem)
}
