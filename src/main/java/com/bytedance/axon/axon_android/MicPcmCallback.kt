/*
 * Receives microphone PCM chunks as float lists, plus error and stop events.
 */
package com.bytedance.axon.axon_android

public interface MicPcmCallback {
    public fun onError(error: String)
    public fun onPcm(pcmChunk: List<Float>)
    public fun onStopped()
}
