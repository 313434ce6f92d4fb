/*
 * Receives the end-of-session outcome as final text with a source id, or as an error string.
 */
package com.bytedance.axon.axon_android

interface VoiceLongTranscriptionFinalCallback {
    fun onFailed(`error`: kotlin.String)

    fun onSuccess(`finalText`: kotlin.String, `sourceId`: kotlin.String)

}
