/*
 * Records app-launch phase timestamps in shared mutable fields and turns them into a
 * "launch_stats" trace event, and gates a launch evil-method monitor through EvilMethodSwitcher.
 * reportLaunchStats only reads the timestamp fields, through buildSpanArray, so they must already
 * hold values when it runs; left at zero, the duration check returns early and nothing is posted.
 * The same object also holds standalone helpers that share no state: JSON copying and
 * longest-message analysis, markdown bracket scanning, colour and ROM detection, Kotlin/Java class
 * mapping, and header and host parsing built on Ktor and okio.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package com.bytedance.apm.launch.evil

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import apm.AppHolder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.bytedance.apm.block.BlockState
import com.bytedance.apm.block.evil.EvilMethodSwitcher
import com.bytedance.ttnet.TTNetInit
import evilmethod.EvilMethodMonitor
import java.io.Closeable
import java.lang.annotation.Annotation
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass
import app.markdown.MarkdownFactory
import app.markdown.model.CustomMarkdownInfo
import app.markdown.model.MarkdownContent
import app.monitor.events.MonitorEventDispatcher
import monitorevent.TraceEvent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import android.support.v4.media.session.OsArch
import com.bytedance.apm6.hub.HubUtils
import com.bytedance.crash.general.DefaultRom
import com.bytedance.crash.general.FuntouchRom
import com.bytedance.crash.general.RomCandidate
import com.bytedance.crash.general.RomInfo
import com.bytedance.crash.util.CrashLog as JsonUtils
import com.valreria.business.markdown.api.depend.MarkdownDependProvider
import okhttp3.internal.parseHexDigit
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMessage
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.cio.internals.CharArrayBuilder
import io.ktor.http.cio.internals.MutableRange
import io.ktor.http.parseHeaderValue
import io.ktor.http.parseServerSetCookieHeader
import app.tasks.TaskRunnable

/**
 * APM 与 markdown 模块共用的静态工具方法。
 */
object LaunchUtils {
    /**
     * Guard for stopLaunchEvilMonitor, which returns at once unless this is true and clears it
     * first, so the stop runs once for each time this is set to true.
     */
    @JvmField
    var launchEvilActive = false

    @JvmField
    var launchTraceEnabled = false

    @JvmField
    var launchMonitorEnabled = false
    const val DEFAULT_LIMIT = 0
    const val DEFAULT_FLAG = 0

    /**
     * Start of the whole launch window. reportLaunchStats subtracts it from windowFocusTime and
     * compares the result with launchTimeLimitMs, so it must use the same millisecond clock as the
     * other timestamps.
     */
    @JvmField
    var constructorStart = 0L
    /**
     * Each start/end pair from here down to resumeEnd becomes one span in buildSpanArray. A pair
     * that was never set goes out as zeros rather than being left out.
     */
    @JvmField
    var constructorEnd = 0L
    @JvmField
    var attachBaseContextStart = 0L
    @JvmField
    var attachBaseContextEnd = 0L
    @JvmField
    var onCreateStart = 0L
    @JvmField
    var onCreateEnd = 0L
    @JvmField
    var activityCreateStart = 0L
    @JvmField
    var activityCreateEnd = 0L
    @JvmField
    var activityStartStart = 0L
    @JvmField
    var activityStartEnd = 0L
    @JvmField
    var resumeStart = 0L
    @JvmField
    var resumeEnd = 0L
    /**
     * End of the launch window. Only when it is above zero does buildSpanArray add a span with a
     * start but no end.
     */
    @JvmField
    var windowFocusTime = 0L

    @JvmField
    var evilFlag = false

    /**
     * Sent as "page_name". With org.json, putting a null value removes the key, so a null name
     * leaves the field out of the trace.
     */
    @JvmField
    var pageName: String? = null

    /**
     * Upper bound on windowFocusTime - constructorStart. With the default, a 16000 ms launch is
     * dropped, while a 2500 ms one is reported.
     */
    @JvmField
    var launchTimeLimitMs: Long = 15000

    @JvmField
    var listeners: CopyOnWriteArrayList<Any?>? = null

    /**
     * Monitor used by reportEvilMethod and required by stopLaunchEvilMonitor. Both methods run
     * under the object's lock.
     */
    @JvmField
    var evilMonitor: EvilMethodMonitor? = null

    /**
     * Reports only when a monitor is set and the launch evil-method switch is open; otherwise it
     * does nothing.
     */
    @JvmStatic
    @Synchronized
    fun reportEvilMethod() {
        val monitor = evilMonitor
        if (monitor != null && EvilMethodSwitcher.isOpenLaunchEvilMethod()) {
            monitor.report()
        }
    }

    /**
     * Requires evilMonitor to be set. The !! check throws if it is null, and by then
     * launchEvilActive has already been cleared. The stop itself goes through the static
     * EvilMethodMonitor.stop with the switcher's threshold, not through the instance.
     */
    @JvmStatic
    @Synchronized
    fun stopLaunchEvilMonitor() {
        if (!launchEvilActive) return
        launchEvilActive = false

        val monitor = evilMonitor
        EvilMethodSwitcher.isLimitEvilMethodDepth()
        monitor!!
        EvilMethodMonitor.stop(EvilMethodSwitcher.getEvilThresholdMs())
        // After stopping, marks the launch as stopped in BlockState and removes the launch scene
        // key from its evilScenes collection.
        BlockState.launchStopped = true;

        BlockState.evilScenes.remove("app_launch_evil_method_scene_apm_2");
    }

    /**
     * Posts one "start_trace" event covering constructorStart to windowFocusTime. Example:
     * constructorStart 1000 and windowFocusTime 3500 give 2500, which passes the limit check. An
     * unset windowFocusTime of 0 gives a negative value, so nothing is sent. Only JSONException is
     * caught here.
     */
    @JvmStatic
    fun reportLaunchStats() {
        try {
            val launchMode = AppHolder.launchMode
            // A launchMode of -1 from AppHolder skips reporting entirely.
            if (launchMode == -1) {
                return
            }
            val launchDuration = windowFocusTime - constructorStart
            if (launchDuration <= 0 || launchDuration > launchTimeLimitMs) {
                return
            }

            val spans = buildSpanArray()
            val trace = JSONObject()
            trace.put("name", "launch_stats")
            trace.put("start", constructorStart)
            trace.put("end", windowFocusTime)
            trace.put("spans", spans)
            trace.put("collect_from", 1);
            trace.put("page_name", pageName)
            trace.put("launch_mode", launchMode)

            val payload = JSONObject()
            payload.put("trace", trace)

            MonitorEventDispatcher.getInstance().postEvent(
                TraceEvent(
                    "start_trace",
                    "",
                    null,
                    null,
                    payload,
                    0
                )
            )
        } catch (_: JSONException) {
        }
    }

    /**
     * The optional window-focus span comes first, followed by six fixed spans in this order:
     * constructor, attachBaseContext, onCreate, activity onCreate, onResume, onStart. The array
     * order is therefore not the chronological order of the phases.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun buildSpanArray(): JSONArray {
        val spanArray = JSONArray()

        val constructorSpan = JSONObject()
        constructorSpan.put("module_name", "base")
        constructorSpan.put("span_name", "app_constructor")
        constructorSpan.put("start", constructorStart)
        constructorSpan.put("end", constructorEnd)

        val attachSpan = JSONObject()
        attachSpan.put("module_name", "base")
        attachSpan.put("span_name", "app_attachBaseContext")
        attachSpan.put("start", attachBaseContextStart)
        attachSpan.put("end", attachBaseContextEnd)

        val onCreateSpan = JSONObject()
        onCreateSpan.put("module_name", "base")
        onCreateSpan.put("span_name", "app_onCreate")
        onCreateSpan.put("start", onCreateStart)
        onCreateSpan.put("end", onCreateEnd)

        val activityOnCreateSpan = JSONObject()
        activityOnCreateSpan.put("module_name", "base")
        activityOnCreateSpan.put("span_name", "activity_onCreate")
        activityOnCreateSpan.put("start", activityCreateStart)
        activityOnCreateSpan.put("end", activityCreateEnd)

        val activityResumeSpan = JSONObject()
        activityResumeSpan.put("module_name", "base")
        activityResumeSpan.put("span_name", "activity_onResume")
        activityResumeSpan.put("start", resumeStart)
        activityResumeSpan.put("end", resumeEnd)

        val activityStartSpan = JSONObject()
        activityStartSpan.put("module_name", "base")
        activityStartSpan.put("span_name", "activity_onStart")
        activityStartSpan.put("start", activityStartStart)
        activityStartSpan.put("end", activityStartEnd)

        if (windowFocusTime > 0) {
            val windowFocusSpan = JSONObject()
            windowFocusSpan.put("module_name", "base")
            windowFocusSpan.put("span_name", "activity_onWindowFocusChanged")
            windowFocusSpan.put("start", windowFocusTime)

            // 不带end
            spanArray.put(windowFocusSpan)
        }

        spanArray.put(constructorSpan)
        spanArray.put(attachSpan)
        spanArray.put(onCreateSpan)
        spanArray.put(activityOnCreateSpan)
        spanArray.put(activityResumeSpan)
        spanArray.put(activityStartSpan)

        return spanArray
    }

    /**
     * Calls the hidden SystemProperties.get(key, def) by reflection, passing an empty default. Any
     * reflection failure is printed and the same empty value is returned, so callers cannot tell a
     * missing key from a failed lookup.
     */
    @JvmStatic
    fun getSystemProperty(key: String?): String? {
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod = systemProperties.getMethod("get", String::class.java, String::class.java)
            return getMethod.invoke(null, key, "") as String?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Returns null when json is null, when outerKey is missing or not an object, or when innerKey
     * is missing or not an object.
     */
    @JvmStatic
    fun optNestedObject(outerKey: String, innerKey: String, json: JSONObject?): JSONObject? {
        val outer = json?.optJSONObject(outerKey)
        return outer?.optJSONObject(innerKey)
    }

    /**
     * Makes a deep copy by serializing and parsing again. If that fails, the same instance is
     * returned, so the caller may end up sharing the original object.
     */
    @JvmStatic
    fun copyJson(source: JSONObject?): JSONObject? {
        if (source == null) return null
        return try {
            JSONObject(source.toString())
        } catch (_: Throwable) {
            source
        }
    }

    /**
     * Truncates the builder from position to its end only when that character is an unescaped '!'.
     * Example: "ab!cd" with position 2 becomes "ab", while "ab\!c" with position 3 is left as is.
     * getOrNull makes out-of-range positions a no-op.
     */
    @JvmStatic
    fun trimBangAt(builder: StringBuilder, position: Int) {
        if (builder.getOrNull(position) != '!') return
        if (builder.getOrNull(position - 1) == '\\') return
        builder.delete(position, builder.length)
    }

    /**
     * Walks backwards from start and returns the index of the nearest '[' that has no backslash
     * before it, or -1. Example: in "a\[b[c", start 5 returns 4, while start 3 skips the escaped
     * '[' at 2 and returns -1. A start past the end is tolerated because getOrNull returns null.
     */
    @JvmStatic
    fun findOpenBracket(start: Int, builder: String): Int {
        var i = start
        while (i > -1) {
            val ch = builder.getOrNull(i)
            if (ch == '[' && builder.getOrNull(i - 1) != '\\') {
                return i
            }
            i--
        }
        return -1
    }

    /**
     * Forwards to the factory's wider overload, passing a fixed literal true and three nulls; only
     * the given context, width, id, info and text vary.
     */
    @JvmStatic
    fun createMarkdownContent(
        factory: MarkdownFactory,
        context: Context,
        width: Int,
        id: String,
        customMarkdownInfo: CustomMarkdownInfo,
        text: CharSequence?
    ): MarkdownContent {
        return factory.createMarkdownContent(
            context,
            width,
            id,
            true,
            customMarkdownInfo,
            null,
            text,
            null
        )
    }

    @JvmStatic
    fun getAnnotationClass(annotation: Annotation): KClass<out Any> {
        return annotation.annotationType().toKClass()
    }

    /**
     * Extension functions declared inside the object, so Kotlin callers need the LaunchUtils scope
     * to use them as extensions.
     */
    @JvmStatic
    fun Class<*>.toKClass(): KClass<out Any> {
        return this.kotlin
    }

    @JvmStatic
    fun KClass<*>.toJavaClass(): Class<out Any> {
        return java
    }

    /**
     * Accepts only lengths 9 and 7 and does not check the leading character. Example: "#11223344"
     * is reordered to "#44112233" before parsing. Color.parseColor throws IllegalArgumentException
     * for non-hex content, and any other length throws here.
     */
    @JvmStatic
    fun parseColorString(color: String): Int = when (color.length) {
        9 -> {
            // #RRGGBBAA 转换为 #AARRGGBB
            val body = color.substring(1, 7)
            val alpha = color.substring(7, 9)
            android.graphics.Color.parseColor("#$alpha$body")
        }

        7 -> android.graphics.Color.parseColor(color)
        else -> throw IllegalArgumentException("Unknown color")
    }

    /**
     * Below API 26 this is always true, since notification channels do not exist there. On 26 and
     * above it is false for an empty id, a missing manager or an unknown channel. A null context
     * throws on the !! check, which is caught and yields false.
     */
    @JvmStatic
    fun hasNotificationChannel(context: Context?, channelId: String?): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager =
                    context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                manager?.let { nm ->
                    !TextUtils.isEmpty(channelId) && nm.getNotificationChannel(channelId) != null
                } ?: false
            } else {
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Follows the pattern of Kotlin's use(). With no cause, an exception from close() propagates.
     * With a cause, a close failure is attached to it as suppressed and is not thrown, and the
     * cause itself is not rethrown here either.
     */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable != null) {
            if (cause == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    @JvmStatic
    fun checkHostSuffix() {
        // Throws NullPointerException when TTNetInit returns no depend.
        TTNetInit.getMelveRenDepend()!!
        if (TextUtils.isEmpty("sdk.example")) {
            throw java.lang.IllegalArgumentException("hostSuffix is not init !!!")
        }
    }

    @JvmField
    var launchEvilDevice: RomInfo? = null

    /**
     * Returns the first match from an ordered chain of checks, so the order decides the result.
     * The matches use substrings of the ROM candidates' romName, Build.BRAND, MANUFACTURER,
     * DISPLAY and USER, plus one class-presence probe. Some branches return DefaultRom, which
     * gives the same result as no match but still stops the later checks.
     */
    @JvmStatic
    fun detectRom(): RomInfo {
        // Built before the brand and manufacturer checks, so those fallbacks return this candidate
        // even when its romName is empty.
        val emuiRom = RomCandidate(2)
        if (!TextUtils.isEmpty(emuiRom.romName)) {
            val lowerName = emuiRom.romName!!.lowercase(RomInfo.LOCALE)
            if (lowerName.startsWith("emotionui") || lowerName.startsWith("magicui")) {
                return emuiRom
            }
        }

        // Any failure while reading or lowercasing a Build field is swallowed, and detection falls
        // through to the next check.
        try {
            if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.lowercase(RomInfo.LOCALE)
                    .startsWith("huawei")
            ) {
                return emuiRom
            }
        } catch (_: Throwable) {
        }

        try {
            if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.lowercase(RomInfo.LOCALE)
                    .startsWith("huawei")
            ) {
                return emuiRom
            }
        } catch (_: Throwable) {
        }

        // Matches only when Class.forName can load the named class on this device; a failed lookup
        // is swallowed.
        var romInfo: RomInfo = RomCandidate(4)
        try {
            Class.forName("miui.os.Build")
            return romInfo
        } catch (_: Throwable) {
        }

        val funtouchRom = FuntouchRom()
        if (!TextUtils.isEmpty(funtouchRom.romName) && funtouchRom.romName!!.lowercase(RomInfo.LOCALE)
                .contains("funtouch")
        ) {
            return funtouchRom
        }

        romInfo = RomCandidate(1)
        if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.lowercase(RomInfo.LOCALE)
                .contains("oppo")
        ) {
            return romInfo
        }
        romInfo = DefaultRom()

        //check flyme
        if (!TextUtils.isEmpty(Build.DISPLAY)
            && Build.DISPLAY.lowercase(RomInfo.LOCALE).contains("flyme")
            || !TextUtils.isEmpty(Build.USER) && Build.USER == "flyme"
        ) {
            return romInfo
        }

        // This candidate wins whenever its romName is non-empty, whatever the device, so every
        // check below it runs only when that name is empty.
        val namedRom = RomCandidate(3)
        if (!TextUtils.isEmpty(namedRom.romName)) {
            return namedRom
        }
        romInfo = DefaultRom()

        //check sony
        if (!TextUtils.isEmpty(Build.BRAND + Build.MANUFACTURER)
            && (Build.BRAND + Build.MANUFACTURER).lowercase(RomInfo.LOCALE).contains("sony")
        ) {
            return romInfo
        }

        romInfo = RomCandidate(0)
        if (!TextUtils.isEmpty(Build.DISPLAY)
            && Build.DISPLAY.lowercase(RomInfo.LOCALE).contains("amigo")
        ) {
            return romInfo
        }

        romInfo = RomCandidate(5)
        // The two fields are concatenated so that either one containing one of the two markers is
        // enough to match.
        val qiHOORomInfo = Build.MANUFACTURER + Build.BRAND
        if (!TextUtils.isEmpty(qiHOORomInfo) && (qiHOORomInfo.lowercase(RomInfo.LOCALE)
                .contains("360") || qiHOORomInfo.lowercase(RomInfo.LOCALE).contains("qiku"))
        ) {
            return romInfo
        }

        romInfo = DefaultRom()

        return romInfo
    }

    /**
     * Despite its name, duration is the start of the message's time window. The window ends at
     * start plus the message cost, read from "currentMessageCost" when useCurrent is set and from
     * "duration" otherwise. The "trace" of the first history entry whose "time" falls inside the
     * window, bounds included, is written to the message as "block_stack". Example: start 1000 and
     * cost 300 give a window of 1000..1300, so entries at 900 and 1200 select 1200. runCatching
     * swallows every failure, including a null message.
     */
    @JvmStatic
    fun attachBlockStack(
        history: JSONArray?,
        message: JSONObject?,
        duration: Long,
        useCurrent: Boolean
    ) {
        kotlin.runCatching {
            val targetDuration = if (useCurrent) {
                message!!.optLong("currentMessageCost")
            } else {
                message!!.optLong("duration")
            }
            val trace = if (history != null) {
                val endTime = duration + targetDuration
                var found: String? = null
                var idx = 0
                while (idx < history.length()) {
                    val item = history.optJSONObject(idx)
                    val startTime = item!!.optLong("time")
                    if (startTime in duration..endTime) {
                        // optString gives an empty string when "trace" is absent, so a matching
                        // entry without a trace still writes an empty block_stack.
                        found = item.optString("trace")
                        break
                    }
                    idx++
                }
                found
            } else {
                null
            }
            trace?.let { JsonUtils.put(message, "block_stack", it) }
        }
    }

    /**
     * Writes its result labels into "history_details" in place. The outcomes are: no_details when
     * that object is absent, no_history when the history array is empty, no_last_times when any of
     * the three times is zero, and otherwise the longest message found, the current message, or
     * not_found.
     */
    @JvmStatic
    fun fillLongestMessage(json: JSONObject) {
        val historyMessages = json.optJSONArray("history_message")
        val currentMessage = json.optJSONObject("current_message")
        val history = json.optJSONObject("history_details")
        val blockStacks = json.optJSONArray("block_stack")
        if (history == null) {
            val details = JSONObject()
            JsonUtils.put(details, "longestMsgType", "no_details")
            JsonUtils.put(details, "longestMsg", "no_details")
            JsonUtils.put(json, "history_details", details)
            return
        }
        if (historyMessages != null && historyMessages.length() != 0) {
            val crashTime = json.optLong("crash_time")
            val lastWallTime = history.optLong("last_wall_time")
            val lastCpuTime = history.optLong("last_cpu_time")
            if (crashTime == 0L || lastWallTime == 0L || lastCpuTime == 0L) {
                JsonUtils.put(history, "longestMsgType", "no_last_times")
                JsonUtils.put(history, "longestMsg", "no_last_times")
                return
            }
            // Default labels that are overwritten when a longest message or the current message is
            // chosen below.
            JsonUtils.put(history, "longestMsgType", "not_found")
            JsonUtils.put(history, "longestMsg", "not_found")
            var longestIndex = -1
            var currentBest = 0L
            // The current message's cost is capped at the time between the last wall time and the
            // crash. Example: crash 20000, last wall 19000 and cost 3000 give 1000. When the crash
            // is not after the last wall time, currentBest stays 0.
            if (crashTime > lastWallTime && currentMessage != null) {
                currentBest = currentMessage.optLong("currentMessageCost")
                val elapsed = crashTime - lastWallTime
                if (elapsed < currentBest) {
                    currentBest = elapsed
                }
                attachBlockStack(blockStacks, currentMessage, lastWallTime, true)
            }
            // A current message of 5000 ms or more skips the history scan, so the current message
            // is reported.
            if (currentBest < 5000L) {
                // 从最近的消息往前累计，找出耗时最长的一条
                var duration = crashTime - lastWallTime
                // Messages are assumed to run back to back ending at lastWallTime, so crashTime -
                // duration is each message's start. Example: after a 1000 ms gap, a 2000 ms last
                // message brings duration to 3000, which is above 2500 and longer than 1000, so it
                // becomes the longest. The scan stops once the accumulated duration reaches 10000
                // ms.
                for (idx in historyMessages.length() - 1 downTo 0) {
                    if (duration >= 10000L) {
                        break
                    }
                    val message = historyMessages.optJSONObject(idx)
                    if (message != null) {
                        val messageDuration = message.optLong("duration")
                        duration += messageDuration
                        attachBlockStack(blockStacks, message, crashTime - duration, false)
                        if (duration > 2500L && messageDuration > currentBest) {
                            longestIndex = idx
                            currentBest = messageDuration
                        }
                    }
                }
            }
            // The start times are rebuilt by subtracting the wall and CPU durations of every
            // message from the newest one down to the chosen one, inclusive. Example: a last wall
            // time of 19000 with only the newest 2000 ms message chosen gives a wall window of
            // 17000..19000.
            if (longestIndex >= 0) {
                var startCpuTime = lastCpuTime
                var startWallTime = lastWallTime
                for (idx in historyMessages.length() - 1 downTo longestIndex) {
                    val entry = historyMessages.optJSONObject(idx)
                    if (entry != null) {
                        startWallTime -= entry.optLong("duration")
                        startCpuTime -= entry.optLong("cpuDuration")
                    }
                }
                val entry = historyMessages.optJSONObject(longestIndex)
                if (entry != null) {
                    val duration = entry.optLong("duration")
                    val cpuDuration = entry.optLong("cpuDuration")
                    JsonUtils.put(history, "longestMsgWallDuration", duration)
                    JsonUtils.put(history, "longestMessageCpuDuration", cpuDuration)
                    JsonUtils.put(history, "longestMsgStartCpuTime", startCpuTime)
                    JsonUtils.put(history, "longestMsgEndCpuTime", startCpuTime + cpuDuration)
                    JsonUtils.put(history, "longestMsgStartWallTime", startWallTime)
                    JsonUtils.put(history, "longestMsgEndWallTime", startWallTime + duration)
                    val messageType = entry.optInt("type")
                    // Type 1 is idle when CPU time is at most 1. It is busy when CPU time is over
                    // half the wall time, lock when it is under a tenth, and unknown in between.
                    // Example: with a wall time of 1000, CPU 600 gives busy, 50 gives lock and 300
                    // gives unknown. Type 8 uses the same ratios without the idle case, and any
                    // other type is "normal".
                    val typeDescription = when (messageType) {
                        1 -> if (cpuDuration <= 1) {
                            "idle"
                        } else if (cpuDuration * 2 > duration) {
                            "native_busy"
                        } else if (cpuDuration * 10 < duration) {
                            "native_lock"
                        } else {
                            "native_unknown"
                        }

                        8 -> if (cpuDuration * 2 > duration) {
                            "java_busy"
                        } else if (cpuDuration * 10 < duration) {
                            "java_lock"
                        } else {
                            "java_unknown"
                        }

                        else -> "normal"
                    }
                    JsonUtils.put(history, "longestMsgType", typeDescription)
                    JsonUtils.put(history, "longestMsg", entry.optString("message"))
                    JsonUtils.put(history, "longestMsgBlockStack", entry.optString("block_stack"))
                    return
                }
            } else if (currentMessage != null) {
                JsonUtils.put(history, "longestMsgWallDuration", currentBest)
                JsonUtils.put(history, "longestMessageCpuDuration", -1)
                JsonUtils.put(history, "longestMsgStartCpuTime", lastCpuTime)
                JsonUtils.put(history, "longestMsgEndCpuTime", -1)
                JsonUtils.put(history, "longestMsgStartWallTime", lastWallTime)
                JsonUtils.put(history, "longestMsgEndWallTime", lastWallTime + currentBest)
                JsonUtils.put(history, "longestMsgType", "current")
                JsonUtils.put(history, "longestMsg", currentMessage.optString("message"))
                JsonUtils.put(history, "longestMsgBlockStack", currentMessage.optString("block_stack"))
            }
            return
        }
        JsonUtils.put(history, "longestMsgType", "no_history")
        JsonUtils.put(history, "longestMsg", "no_history")
    }

    /**
     * Maps a primitive Java class to its boxed type, for example the primitive int behind
     * Int::class to Integer; non-primitive classes come back unchanged.
     */
    @JvmStatic
    fun KClass<*>.toWrapperClass(): Class<*> {
        val javaClass: Class<*> = java
        return if (!javaClass.isPrimitive) javaClass else when (javaClass.name) {
            "double" -> Double::class.javaObjectType
            "int" -> Integer::class.java
            "byte" -> Byte::class.javaObjectType
            "char" -> Character::class.java
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> javaClass
        }
    }

    /**
     * The reverse mapping, from a boxed type to its primitive. A primitive class is returned as
     * is, and any other class, such as String, gives null.
     */
    @JvmStatic
    fun KClass<*>.toPrimitiveClass(): Class<*>? {
        val javaClass = java
        return if (javaClass.isPrimitive) javaClass else when (javaClass.name) {
            "java.lang.Integer" -> Integer.TYPE
            "java.lang.Float" -> Float::class.javaPrimitiveType
            "java.lang.Short" -> Short::class.javaPrimitiveType
            "java.lang.Character" -> Character.TYPE
            "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
            "java.lang.Byte" -> Byte::class.javaPrimitiveType
            "java.lang.Long" -> Long::class.javaPrimitiveType
            "java.lang.Void" -> Void.TYPE
            "java.lang.Double" -> Double::class.javaPrimitiveType
            else -> null
        }
    }

    /**
     * One header value may hold several cookies joined by commas, while an attribute such as
     * Expires can itself contain a comma. A comma is treated as a split point only when the next
     * '=' after it comes before the next ';'. Example: "a=1, b=2" splits into "a=1" and " b=2".
     * "id=1; Expires=Wed, 21 Oct 2015 07:28:00 GMT" has no '=' after its comma, so it stays whole.
     * With no Set-Cookie header, an empty list is returned.
     */
    @JvmStatic
    fun parseSetCookies(
        response: HttpResponse
    ): List<*> {
        return response.headers.getAll("Set-Cookie")?.let { elements ->
            val combined = ArrayList<String>()
            for (element in elements) {
                val commaIndex = element.indexOf(',')
                if (commaIndex == -1) {
                    combined.add(element)
                    continue
                }
                // 拆分被逗号合并在一起的多个 Set-Cookie 值
                val entries = mutableListOf<String>()
                var index = 0
                var comma = commaIndex
                var equals = element.indexOf('=', comma)
                var semicolon = element.indexOf(';', comma)

                while (index < element.length && comma > 0) {
                    if (equals < comma) equals = element.indexOf('=', comma)

                    var nextComma = element.indexOf(',', comma + 1)

                    // Commas that lie before the next '=' are folded together, so only the last
                    // comma before that '=' remains a candidate split point.
                    while (nextComma >= 0 && nextComma < equals) {
                        comma = nextComma
                        nextComma = element.indexOf(',', nextComma + 1)
                    }

                    if (semicolon < comma) {
                        semicolon = element.indexOf(';', comma)
                    }

                    if (equals < 0) {
                        entries += element.substring(index)
                        index = element.length
                        break
                    }

                    // A ';' that comes before the next '=' means this comma is inside an attribute
                    // value of the current cookie, so no split happens.
                    if (semicolon == -1 || semicolon > equals) {
                        entries += element.substring(index, comma)
                        index = comma + 1
                    }

                    comma = nextComma
                }

                if (index < element.length) {
                    entries += element.substring(index)
                }

                combined.addAll(entries)
            }

            combined.map { parseServerSetCookieHeader(it) }
        } ?: emptyList<Any?>()
    }

    /**
     * Null when the header is absent. A non-numeric value makes toLong throw
     * NumberFormatException.
     */
    @JvmStatic
    fun parseContentLength(response: HttpResponse): Long? {
        return response.headers.get("Content-Length")?.toLong()
    }

    @JvmStatic
    fun parseContentType(message: HttpMessage): ContentType? {
        return message.headers.get("Content-Type")?.let { ContentType.parse(it) }
    }

    /**
     * Splits the header into parsed header values with parseHeaderValue, and returns an empty list
     * when the header is absent.
     */
    @JvmStatic
    fun parseCacheControl(message: HttpMessage): List<*> {
        return message.headers.get("Cache-Control")
            ?.let { parseHeaderValue(it) } ?: emptyList<Any?>()
    }

    /**
     * Hosts containing a colon are treated as IPv6, with optional square brackets, and returned in
     * canonical compressed form. Any other host is converted to lowercase ASCII with IDN and
     * rejected, giving null, if it is empty or contains control characters, non-ASCII characters
     * or any of the listed forbidden characters. Example: "Example.COM" becomes "example.com".
     */
    @JvmStatic
    fun normalizeHost(host: String): String? {
        if (host.contains(":")) {
            val inet6Address =
                if (host.startsWith("[") && host.endsWith("]")) parseIpv6Address(1, host.length - 1, host)
                else parseIpv6Address(0, host.length, host)
            val address = inet6Address ?: return null
            val byteArray = inet6Address.address
            if (byteArray.size == 16) {
                val ipv6Address = byteArray
                // 找出最长的连续全零分组，用 "::" 压缩
                var longestRunOffset = -1
                var longestRunLength = 0
                var i = 0
                while (i < ipv6Address.size) {
                    val currentRunOffset = i
                    while (i < 16 && ipv6Address[i].toInt() == 0 && ipv6Address[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val currentRunLength = i - currentRunOffset
                    // Only runs of at least two zero groups, or four bytes, qualify. The strict
                    // comparison keeps the first of two equal runs. Example: 2001:db8:0:0:1:0:0:1
                    // becomes 2001:db8::1:0:0:1.
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = currentRunOffset
                        longestRunLength = currentRunLength
                    }
                    i += 2
                }

                // Groups are written in lowercase hex without leading zeros. At the start of the
                // chosen run one separator is written and the run is skipped. A second separator
                // is added only when the run reaches the end, so leading, middle and trailing runs
                // all produce a double separator.
                val out = okio.Buffer()
                i = 0
                while (i < ipv6Address.size) {
                    if (i == longestRunOffset) {
                        out.writeByte(58)
                        i += longestRunLength
                        if (i == 16) {
                            out.writeByte(58)
                        }
                    } else {
                        if (i > 0) {
                            out.writeByte(58)
                        }
                        val group =
                            ((ipv6Address[i].toInt() and 0xff) shl 8) or (ipv6Address[i + 1].toInt() and 0xff)
                        out.writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                }

                return out.readString(out.size, Charsets.UTF_8)
            } else {
                if (byteArray.size != 4) {
                    throw java.lang.AssertionError(
                        "Invalid IPv6 address: '$host'"
                    )
                }

                return address.hostAddress
            }
        } else {
            return try {
                val asciiHost = IDN.toASCII(host).lowercase(Locale.US)
                if (asciiHost.isEmpty()) return null
                if (asciiHost.any {
                        it.code <= 31 || it.code >= 127 || " #%/:?@[\\]".indexOf(
                            it
                        ) != -1
                    }) {
                    return null
                }
                asciiHost
            } catch (_: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * Fills a 16-byte buffer in which pointer is the next byte to write. "::" reserves one zero
     * group and records where compression starts. At the end, the bytes written after that point
     * move to the tail and the gap is filled with zeros. Example: "1::2" gives 1:0:0:0:0:0:0:2.
     * Malformed input returns null.
     */
    @JvmStatic
    fun parseIpv6Address(startOffset: Int, endOffset: Int, input: String): InetAddress? {
        val address = ByteArray(16)
        var index = startOffset
        var pointer = 0
        var partialAddressStartOffset = -1
        var groupOffset = -1

        while (index < endOffset) {
            if (pointer == address.size) {
                return null
            }
            if (index + 2 <= endOffset && input.startsWith("::", index)) {
                if (partialAddressStartOffset != -1) {
                    return null
                }

                pointer += 2
                partialAddressStartOffset = pointer
                if (index + 2 == endOffset) {
                    break
                }
                groupOffset = index + 2
            } else {
                // Once a group has been read, a separator must follow. A ':' is skipped, a '.'
                // switches to dotted IPv4 parsing, and any other character returns null.
                if (pointer != 0) {
                    if (input.startsWith(":", index)) {
                        ++index
                    } else {
                        if (input.startsWith(".", index)) {
                            // 以 IPv4 形式结尾，从当前分组起始处解析
                            val ipv4Buf = pointer - 2
                            var componentIndex = ipv4Buf
                            var position = groupOffset

                            while (position < endOffset) {
                                if (componentIndex == address.size) {
                                    return null
                                }
                                if (componentIndex != ipv4Buf) {
                                    if (input[position] != '.') {
                                        return null
                                    }

                                    ++position
                                }

                                var octetValue = 0
                                var octetEnd = position

                                while (octetEnd < endOffset) {
                                    val ch = input[octetEnd]
                                    if (ch < '0' || ch > '9') {
                                        break
                                    }

                                    // A nonzero digit after a leading 0 is rejected, so "01" fails
                                    // while "0" and "10" pass.
                                    if (octetValue == 0 && position != octetEnd) {
                                        return null
                                    }

                                    octetValue = octetValue * 10 + (ch - '0')
                                    if (octetValue > 255) {
                                        return null
                                    }

                                    ++octetEnd
                                }

                                val octetLength = octetEnd - position
                                if (octetLength == 0) {
                                    return null
                                }

                                address[componentIndex] = octetValue.toByte()
                                componentIndex++
                                position = octetEnd
                            }

                            if (componentIndex == pointer + 2) {
                                pointer += 2
                                break
                            }
                        }

                        return null
                    }
                }
                groupOffset = index
            }

            var groupValue = 0
            index = groupOffset
            while (index < endOffset) {
                val hexDigit = input[index].parseHexDigit()
                if (hexDigit == -1) {
                    break
                }

                groupValue = (groupValue shl 4) + hexDigit
                index++
            }

            val groupLength = index - groupOffset
            // Each group must have one to four hex digits.
            if (groupLength == 0 || groupLength > 4) {
                return null
            }

            address[pointer++] = ((groupValue.ushr(8)).and(255)).toByte()
            address[pointer++] = (groupValue.and(255)).toByte()
        }

        // Fewer than 16 bytes are allowed only when "::" was present.
        if (pointer != address.size) {
            if (partialAddressStartOffset == -1) {
                return null
            }

            val partialAddressLength = pointer - partialAddressStartOffset
            System.arraycopy(
                address,
                partialAddressStartOffset,
                address,
                address.size - partialAddressLength,
                partialAddressLength
            )
            Arrays.fill(
                address,
                partialAddressStartOffset,
                address.size - pointer + partialAddressStartOffset,
                0.toByte()
            )
        }

        return InetAddress.getByAddress(address)
    }

    /**
     * Null when the builder has no Content-Type header; otherwise the value is parsed with
     * ContentType.parse.
     */
    @JvmStatic
    fun parseResponseContentType(builder: HttpMessageBuilder): ContentType? {
        return builder.headers["Content-Type"]?.let { ContentType.parse(it) }
    }

    /**
     * Returns the index of the first whitespace character in the range, or range.end if there is
     * none; the range is not changed. Example: "abc def" with start 0 gives 3.
     */
    @JvmStatic
    fun skipToWhitespace(text: CharArrayBuilder, range: MutableRange): Int {
        var i = range.start
        val b = range.end
        if (i < b && !text[i].isWhitespace()) {
            ++i

            while (i < b && !text[i].isWhitespace()) {
                ++i
            }
        }

        return i
    }

    /**
     * Moves range.start past leading whitespace in place. An empty range, or one whose first
     * character is not whitespace, is left unchanged.
     */
    @JvmStatic
    fun skipWhitespace(text: CharArrayBuilder, range: MutableRange) {
        val b: Int
        var i = range.start
        if (i >= range.end.also { b = it } || !text[i].isWhitespace()) {
            return

        }
        i++

        while (i < b && text[i].isWhitespace()) {
            ++i
        }

        range.start = i
    }
}
