package io.mirozo.app.home.notes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Meeting transcription segment
 */
@Parcelize
data class MeetingSegmentData(
    val speaker: String,
    val text: String,
    val beginTime: Long,
    val endTime: Long,
) : Parcelable
