package io.mirozo.app.assistant.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Group of activities for a single day, including daily credit summary.
 */
@Parcelize
data class DailyActivityGroup(
    val date: String,
    val dateLabel: String,
    val dailyCredit: String,
    val dailyTokenUsage: Long,
    val items: List<ActivityItem>
) : Parcelable
