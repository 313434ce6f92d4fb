/*
 * Receives the result of a user tag list request: either an error string or the response.
 */
package com.bytedance.axon.axon_android

interface UserTagListCallback {
    fun onFailed(error: String)
    fun onSuccess(response: GetUserTagListResponse)
}
