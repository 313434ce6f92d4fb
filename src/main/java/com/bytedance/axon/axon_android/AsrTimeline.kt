/*
 * Holds a transcription timeline and converts it to axon.proto.AsrTimeline, converting each
 * segment and the session type.
 */
package com.bytedance.axon.axon_android

data class AsrTimeline(
    var handleId: String,
    var segments: List<AsrSegment>,
    var text: String,
    var sessionType: AsrSessionType) {
    fun into(): axon.proto.AsrTimeline = axon.proto.AsrTimeline(
        this.handleId,
        this.segments.map { it.into() },
        this.text,
        this.sessionType.into())
}
