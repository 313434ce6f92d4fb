/*
 * Memo share result callback: error text on failure, a MemoShareResponse on success.
 */
package com.bytedance.axon.axon_android

interface MemoShareCallback {
    fun onFailed(error: String)
    fun onSuccess(response: MemoShareResponse)
}
