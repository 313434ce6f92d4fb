/*
 * Receives either a link URL on success or an error message.
 */
package com.bytedance.axon.axon_android

interface VoiceLinkUrlCallback {
    fun onSuccess(linkUrl: String)
    fun onFailed(error: String)
}
