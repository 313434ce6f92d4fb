/*
 * Lets callers receive model download progress and status text.
 */
package com.bytedance.axon.axon_android

public interface AsrModelStatusCallback {

  public fun onDownloadProgress(progress: kotlin.Double): kotlin.Unit

  public fun onStatus(status: kotlin.String): kotlin.Unit

}
