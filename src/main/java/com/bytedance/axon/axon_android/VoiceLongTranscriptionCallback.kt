/*
 * Receives streaming transcription outcomes as either transcribed text or an error string.
 */
package com.bytedance.axon.axon_android

interface VoiceLongTranscriptionCallback {
    fun onFailed(`error`: kotlin.String)

    fun onSuccess(`transcribedText`: kotlin.String)

}
