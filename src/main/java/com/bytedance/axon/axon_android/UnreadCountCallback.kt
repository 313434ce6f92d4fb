/*
 * Callback for an unread-count query: the count with its version, or an error message.
 */
package com.bytedance.axon.axon_android

interface UnreadCountCallback {
    fun onSuccess(count: Int, version: Long)
    fun onFailed(error: String)
}
