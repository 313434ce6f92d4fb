package com.bytedance.axon.axon_android

/**
 * PageTokenCallback - Callback to get page token.
 */
interface PageTokenCallback {
    /**
     * Reports a failed page token request with an error code and message.
     */
    fun onFailed(code: Int, msg: String)
    fun onSuccess(pageToken: String)
}
