/*
 * Turns epoch-millisecond timestamps into relative labels and turns second or millisecond counts
 * into clock-style durations. formatRelativeTime first picks a bucket by the gap to the current
 * time, then by calendar day and year. It hands the fixed HH:mm and locale-adapted date strings
 * from private helpers to ICUUtils templates with named arguments. No state is kept: each call
 * reads the clock, default calendar and default locale afresh.
 */
package io.mirozo.app.home.conversation.util

import android.content.Context
import android.text.format.DateFormat
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.home.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatUtils {

    private const val MILLIS_PER_MINUTE = 60_000L
    private const val MILLIS_PER_HOUR = 3_600_000L

    enum class DisplayMode {
        FULL,
        SHORT
    }

    /**
     * 格式化相对时间显示
     * 规则：
     * - 1分钟内："刚刚"
     * - 1小时内："X分钟前"
     * - 今天："HH:mm"
     * - 昨天："昨天" 或 "昨天 HH:mm"（取决于 mode）
     * - 今年内："M月d日"
     * - 今年前："yyyy年M月d日"
     *
     * @param context Context for string resources
     * @param timestamp The timestamp to format
     * @param mode DisplayMode.FULL for detail view, DisplayMode.SHORT for list view
     */
    fun formatRelativeTime(context: Context, timestamp: Long, mode: DisplayMode = DisplayMode.FULL): String {
        val now = System.currentTimeMillis()
        // A future timestamp gives a negative diff, so it skips both elapsed-time branches and
        // falls through to the calendar checks; for example, a time later today prints as HH:mm.
        val diff = now - timestamp
        val date = Date(timestamp)
        val nowCal = Calendar.getInstance()
        val dateCal = Calendar.getInstance().apply { time = date }

        val locale = Locale.getDefault()

        // Branch order matters: a timestamp 30 minutes ago but before midnight matches the minutes
        // branch and never shows as yesterday.
        return when {
            // 1分钟内
            diff in 0..<MILLIS_PER_MINUTE -> context.getString(R.string.Axon_Common_JustNow_Text)

            // 1小时内
            diff in MILLIS_PER_MINUTE..<MILLIS_PER_HOUR -> {
                // Integer division floors, so a diff of 119,999 ms yields 1 minute.
                val minutes = (diff / MILLIS_PER_MINUTE).toInt()
                ICUUtils.icuFormat(context, context.getString(R.string.Axon_Common_XMinsAgo_Text), "num", minutes.toLong())
            }

            // 今天
            isSameDay(nowCal, dateCal) -> formatTime(date, locale)

            // 昨天
            isSameDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }, dateCal) -> {
                // The yesterday calendar is built by subtracting one DAY_OF_YEAR, which rolls the
                // year back, so on January 1 it matches December 31. FULL puts the time into the
                // template's "time" argument, while SHORT returns only the plain string.
                if (mode == DisplayMode.FULL) {
                    ICUUtils.icuFormat(
                        context,
                        context.getString(R.string.Axon_Common_YesterdayTime_Text),
                        "time",
                        formatTime(date, locale)
                    )
                } else {
                    context.getString(R.string.Axon_Common_Yesterday_Text)
                }
            }

            // 今年内（非今天和昨天）
            nowCal.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR) -> {
                // This branch is reached for dates in the current year that are neither today nor
                // yesterday, including future days.
                if (mode == DisplayMode.FULL) {
                    ICUUtils.icuFormat(
                        context,
                        context.getString(R.string.Axon_Common_ShortDateTime_Text),
                        ICUUtils.FormatArgsBuilder().addString("shortDate", formatShortDate(date, locale)).
                        addString("time", formatTime(date, locale)).build()
                    )
                } else {
                    formatShortDate(date, locale)
                }
            }

            // 今年前
            else -> formatFullDate(date, locale)
        }
    }

    private fun formatTime(date: Date, locale: Locale): String {
        // This is a fixed 24-hour pattern whatever the locale or device 12/24-hour setting is, and
        // a new formatter is built on each call.
        return SimpleDateFormat("HH:mm", locale).format(date)
    }

    private fun formatShortDate(date: Date, locale: Locale): String {
        // Android turns the "MMMd" skeleton into a pattern with the locale's field order and
        // separators, rather than a fixed layout.
        val pattern = DateFormat.getBestDateTimePattern(
            locale,
            "MMMd"
        )
        return SimpleDateFormat(pattern, locale).format(date)
    }

    private fun formatFullDate(date: Date, locale: Locale): String {
        val pattern = DateFormat.getBestDateTimePattern(
            locale,
            "yMMMd"
        )
        return SimpleDateFormat(pattern, locale).format(date)
    }

    /**
     * Only the year and the day of year are compared, and both are read in each calendar's own
     * time zone.
     */
    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 格式化时长显示
     * 规则：
     * - 不足1小时："MM:SS"
     * - 超过1小时："H:MM:SS"
     */
    fun formatDuration(seconds: Int): String {
        // For example, 3725 seconds gives 1 h, 2 min, 5 s, printed as "1:02:05", while 125 gives
        // "02:05".
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60

        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format("%02d:%02d", minutes, secs)
        }
    }

    /**
     * 格式化毫秒时间戳为 MM:SS 或 H:MM:SS
     */
    fun formatTimestamp(millis: Long): String {
        // Milliseconds are truncated toward zero, so 59,999 ms gives 59 s, printed as "00:59".
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }
}
