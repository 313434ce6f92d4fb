/*
 * Converts ASR types from the axon_android library into this app's Kotlin models, and app segments
 * back into the library's MeetingSegment values. Timelines map segment by segment in the same
 * order, copying speaker, text and times unchanged. A segment's startTimeMs and endTimeMs become
 * beginTime and endTime on the way out.
 */
package io.mirozo.app.home.conversation.data

import com.bytedance.axon.axon_android.AsrConnectionState as AxonAsrConnectionState
import com.bytedance.axon.axon_android.AsrTimeline as AxonAsrTimeline
import com.bytedance.axon.axon_android.MeetingSegment

fun AxonAsrTimeline.toKotlin(): AsrTimeline = AsrTimeline(
    segments = segments.map { seg ->
        AsrSegment(
            speaker = seg.speaker,
            text = seg.text,
            startTimeMs = seg.startTimeMs,
            endTimeMs = seg.endTimeMs
        )
    }
)

fun AsrSegment.toMeetingSegment(): MeetingSegment = MeetingSegment(
    speaker = speaker,
    beginTime = startTimeMs,
    endTime = endTimeMs,
    text = text
)

/**
 * An empty list maps to an empty list.
 */
fun List<AsrSegment>.toMeetingSegments(): List<MeetingSegment> = map { it.toMeetingSegment() }

/**
 * Any library state not matched by the branches above falls back to CLOSED.
 */
fun AxonAsrConnectionState.toKotlin(): AsrConnectionState = when (this) {
    AxonAsrConnectionState.Connecting -> AsrConnectionState.CONNECTING
    AxonAsrConnectionState.Connected -> AsrConnectionState.CONNECTED
    AxonAsrConnectionState.Reconnecting -> AsrConnectionState.RECONNECTING
    AxonAsrConnectionState.Disconnected -> AsrConnectionState.DISCONNECTED
    AxonAsrConnectionState.Closed -> AsrConnectionState.CLOSED
    else -> AsrConnectionState.CLOSED
}
