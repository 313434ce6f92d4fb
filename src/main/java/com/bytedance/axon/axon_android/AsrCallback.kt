/*
 * Receives connection state changes keyed by handleId, and AsrTimeline updates.
 */
package com.bytedance.axon.axon_android

interface AsrCallback {
    fun onConnectionStateChanged(
        handleId: String,
        state: AsrConnectionState,
    )

    fun onTimelineUpdate(timeline: AsrTimeline)
}
