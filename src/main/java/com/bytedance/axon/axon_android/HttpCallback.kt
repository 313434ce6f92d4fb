/*
 * Receives either an HttpResponse or an error string for a request.
 */
package com.bytedance.axon.axon_android

interface HttpCallback {
    fun onSuccess(response: HttpResponse)
    fun onFailed(error: String)
}
