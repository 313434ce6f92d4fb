/*
 * Receives the result of receipt verification: an error string, or success with no data.
 */
package com.bytedance.axon.axon_android

interface VerifyReceiptCallback {
    fun onFailed(error: String)
    fun onSuccess()
}
