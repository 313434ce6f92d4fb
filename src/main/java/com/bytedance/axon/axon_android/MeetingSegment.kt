/*
 * One speaker's timed text span; into() copies the four fields into the matching protobuf message.
 */
package com.bytedance.axon.axon_android

data class MeetingSegment(
    var speaker: String,
    var beginTime: Long,
    var endTime: Long,
    var text: String,
) {
    fun into(): axon.proto.MeetingSegment = axon.proto.MeetingSegment(
        speaker,
        beginTime,
        endTime,
        text,
    )
}
