/*
 * Reports a recent-documents result: a RecentState on success, otherwise an error string.
 */
package com.bytedance.axon.axon_android

interface RecentDocumentsCallback {
    fun onSuccess(documents: RecentState): Unit

    fun onFailed(error: String): Unit
}
