/*
 * Callback that receives either a LibraryState on success or an error string.
 */
package com.bytedance.axon.axon_android

interface LibraryCallback {
    fun onSuccess(
        state: LibraryState,
    )

    fun onFailed(
        error: String,
    )
}
