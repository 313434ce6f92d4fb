/*
 * Tag-add result callback: error text on failure, the new tag id on success.
 */
package com.bytedance.axon.axon_android

interface MemoTagAddCallback {
    fun onFailed(error: String)
    fun onSuccess(tagId: String)
}
