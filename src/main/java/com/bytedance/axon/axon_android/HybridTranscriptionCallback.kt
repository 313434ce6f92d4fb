/*
 * Declares the events a hybrid transcription delivers: short-channel text, long-channel timelines,
 * channel switches, connection state changes and errors.
 */
package com.bytedance.axon.axon_android

interface HybridTranscriptionCallback {
  fun onShortChannelText(text: String)
  
  fun onLongChannelTimeline(timeline: AsrTimeline)
  
  fun onChannelSwitched(fromState: HybridChannelState, toState: HybridChannelState)
  
  fun onConnectionStateChanged(handleId: String, state: AsrConnectionState)
  
  fun onError(error: String)
}
