package io.mirozo.app.assistant.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Activity level for a single day.
 *
 * @property date Date string
 * @property intensity Activity level
 */
@Parcelize
data class DailyActivity(
    val date: String,
    val intensity: Int
) : Parcelable
