/*
 * Receives a search outcome: a response on success, or an error string.
 */
package com.bytedance.axon.axon_android

interface SearchCallback {
    fun onSuccess(response: SearchResponse)
    fun onFailed(error: String)
}
