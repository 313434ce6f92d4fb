/*
 * Receives the result of a voice chat request: an error string or the page info.
 */
package com.bytedance.axon.axon_android

interface VoiceChatCallback {
    fun onFailed(error: String)
    fun onSuccess(pageInfo: VoiceChatPageInfo)
}
