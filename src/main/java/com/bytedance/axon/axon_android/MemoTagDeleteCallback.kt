/*
 * Receives the result of a memo tag delete: either an error string or a success that carries no
 * value.
 */
package com.bytedance.axon.axon_android

public interface MemoTagDeleteCallback {
  /**
   * @suppress
   */
  public fun onFailed(error: String)

  /**
   * @suppress
   */
  public fun onSuccess()
}
