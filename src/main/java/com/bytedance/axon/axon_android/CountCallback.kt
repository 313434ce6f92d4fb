/*
 * Receives the outcome of a count operation: either an error message or an integer count.
 */
package com.bytedance.axon.axon_android

interface CountCallback {
    fun onFailed(error: String)
    fun onSuccess(count: Int)
}
