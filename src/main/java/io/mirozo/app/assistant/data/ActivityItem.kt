package io.mirozo.app.assistant.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One entry of a day's activity report. */
@Parcelize
data class ActivityItem(
    val id: String,
    val title: String,
    val description: String,
) : Parcelable
