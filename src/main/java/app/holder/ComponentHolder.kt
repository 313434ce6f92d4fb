/*
 * Wraps one untyped delegate and offers several unrelated roles over it: a network callback that
 * resumes the delegate with a response or a failure, a pattern-driven GMT date parser, a duration
 * tracker over a LongArray, and forwarders into task, preference and app-state helpers. Each
 * method casts delegate to the type it needs, so an instance must be built with the matching
 * delegate or the call fails on the cast. The companion keeps a lazily created shared instance.
 */
package app.holder

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.os.SystemClock
import asyncconfig.LightWeightConfig
import app.asynctask.TaskRegistry
import app.wschannel.util.LibrarianHelper
import com.android.billingclient.api.i
import com.bytedance.common.wschannel.DebugTitleBarUpdater
import com.bytedance.common.wschannel.WsChannelStatus
import com.bytedance.crash.CrashContext
import com.bytedance.monitor.util.thread.AsyncTaskType
import com.bytedance.notification.helper.PushSettingsHelper
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback2
import com.bytedance.retrofit2.Response
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider
import dateparts.FlushTask
import dateutil.GmtDates
import io.ktor.util.date.GMTDate
import io.ktor.util.date.InvalidDateStringException
import io.ktor.util.date.Month
import java.util.Properties
import kotlinx.coroutines.k_2
import kotlinx.coroutines.q_2

class ComponentHolder : DebugTitleBarUpdater, Callback2, LightWeightConfig {

    @JvmField
    var delegate: Any? = null

    constructor(value: Any?) {
        delegate = value
    }

    /**
     * Any value other than 5 loads the properties asset from the crash context into a new map. The
     * map is stored in delegate before loading, so it is empty rather than null when there is no
     * context or no file.
     */
    constructor(v: Int) {
        when (v) {
            5 -> delegate = mutableListOf<Any>()
            else -> {
                val values = HashMap<String, Any?>()
                delegate = values
                val ctx = CrashContext.getInstance().context
                if (ctx != null) {
                    val props = Properties()
                    try {
                        props.load(ctx.assets.open("slardar.properties"))
                        for ((key, value) in props.entries) {
                            values[key.toString()] = value
                        }
                    } catch (e: Exception) {
                        // A missing or unreadable properties file leaves the map empty.
                    }
                }
            }
        }
    }

    /**
     * Leaves delegate null, so any method called before delegate is assigned fails on its cast.
     */
    constructor()

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call, response: Response) {
        (delegate as k_2<Any?>).resumeWith(Result.success(response))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call, throwable: Throwable) {
        (delegate as k_2<Any?>).resumeWith(Result.failure(throwable))
    }

    /**
     * Parses [dateString] against the pattern held in [delegate]; each run of equal
     * pattern characters covers the same number of characters in the input.
     */
    fun parseGmtDate(dateString: String): GMTDate {
        val builder = FlushTask()
        val pattern = delegate as String
        var field = pattern[0]
        var position = 0
        var index = 1
        var shift = 0
        try {
            while (index < pattern.length) {
                if (pattern[index] == field) {
                    index++
                    continue
                }
                // index minus shift is the length of the run that just ended, so end moves
                // position forward by that length. For example, pattern "hh:mm" on "12:30" hands
                // "12" to h, ":" to the literal check, and, after the loop, "30" to m.
                val end = position + index - shift
                parseDateField(builder, field, dateString.substring(position, end))
                position = end
                field = pattern[index]
                shift = index
                index++
            }
            // The last run takes everything left in the input, not just its pattern length. It is
            // skipped when the input is already used up.
            if (position < dateString.length) {
                parseDateField(builder, field, dateString.substring(position))
            }
        } catch (cause: Throwable) {
            // Any failure, such as a substring past the input end, a bad number or a failed check,
            // is reported with the start position of the run being parsed.
            throw InvalidDateStringException(dateString, position, pattern)
        }
        // Second, minute, hour, day and year must all have been set by the pattern, and a missing
        // one fails at !! outside the try. Month is passed as it is.
        return GmtDates.create(
            builder.second!!,
            builder.minute!!,
            builder.hour!!,
            builder.dayOfMonth!!,
            builder.month,
            builder.year!!
        )
    }

    // Layout: [0] first record time, [1] count, [2] minimum, [3] maximum.
    fun recordDuration(ms: Long) {
        val stats = delegate as LongArray
        // Zero marks an unused slot, so only the first call stamps the uptime.
        if (stats[0] == 0L) {
            stats[0] = SystemClock.uptimeMillis()
        }
        // The minimum and maximum compare against whatever values the array was created with, so
        // those starting values decide the first update.
        stats[1]++
        if (ms < stats[2]) {
            stats[2] = ms
        }
        if (ms > stats[3]) {
            stats[3] = ms
        }
    }

    override fun putLightWeight(millis: Long) {
        (delegate as TaskRegistry).taskTypeValues[AsyncTaskType.LIGHT_WEIGHT] = millis
    }

    fun dispatchItem(item: i) {
        (delegate as q_2).d0(item)
    }

    fun saveRedBadgeTime(ts: Long) {
        // The timestamp is put under red_badge_last_request_time in the ContentValues held by the
        // prefs config, and then c() is called on that config.
        val prefs = (delegate as PushSettingsHelper).createPrefsConfig()
        (prefs.b as ContentValues).put("red_badge_last_request_time", ts)
        prefs.c()
    }

    override fun onEnterToBackground() {
        if (WsChannelStatus.initialized.get()) {
            // Sends 2 on background and 1 on foreground, and only once the channel status reports
            // that it is initialized.
            LibrarianHelper.sendAppState(delegate as Application, 2)
        }
    }

    override fun onEnterToForeground() {
        if (WsChannelStatus.initialized.get()) {
            LibrarianHelper.sendAppState(delegate as Application, 1)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ComponentHolder? = null

        @JvmField
        @Volatile
        var altInstance: ComponentHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ComponentHolder? {
            // Synchronized, so concurrent first calls create a single instance, built from the
            // shared provider for the application context.
            if (instance == null) {
                instance = ComponentHolder(PushMultiProcessSharedProvider.getShared(context.applicationContext))
            }
            return instance
        }

        // '*' accepts anything; any other unknown pattern character must appear literally.
        @JvmStatic
        fun parseDateField(task: FlushTask, field: Char, value: String) {
            // Numeric fields go through toInt, so non-digits throw NumberFormatException. z must
            // be exactly "GMT", and M must equal the value of some Month entry.
            when (field) {
                'z' -> {
                    check(value == "GMT")
                }
                'M' -> {
                    task.month = Month.entries.find { it.value == value }
                        ?: throw IllegalStateException("Invalid month: $value")
                }
                'Y' -> task.year = value.toInt()
                'd' -> task.dayOfMonth = value.toInt()
                's' -> task.second = value.toInt()
                'm' -> task.minute = value.toInt()
                'h' -> task.hour = value.toInt()
                '*' -> {}
                else -> {
                    // Every character must equal the pattern character. For example, field '-'
                    // accepts "-" but rejects "/".
                    check(value.all { it == field })
                }
            }
        }
    }
}
