/*
 * Receives transcription events: segment JSON, an error message, or completion.
 */
package com.bytedance.axon.axon_android

interface AsrTranscribeCallback {
    fun onSegment(segmentJson: String)
    fun onFailed(error: String)
    fun onDone()
}
