/*
 * Receives the outcome of a URL metadata request: either the metadata or an error text.
 */
package com.bytedance.axon.axon_android

interface UrlMetadataCallback {
    fun onSuccess(metadata: UrlMetadata)
    fun onFailed(error: String)
}
