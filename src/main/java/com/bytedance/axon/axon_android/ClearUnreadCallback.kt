/*
 * Two-outcome callback: onSuccess carries no data, while onFailed carries an error string.
 */
package com.bytedance.axon.axon_android

interface ClearUnreadCallback {
    fun onSuccess()
    fun onFailed(error: String)
}
