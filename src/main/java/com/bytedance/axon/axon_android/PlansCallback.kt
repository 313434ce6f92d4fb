/*
 * Receives a plans result: an error string on failure, or a GetPlansResponse on success.
 */
package com.bytedance.axon.axon_android

interface PlansCallback {
    fun onFailed(error: String)
    fun onSuccess(response: GetPlansResponse)
}
