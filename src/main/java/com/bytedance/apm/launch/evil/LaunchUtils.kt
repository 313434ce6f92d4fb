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

/**
 * APM 与 markdown 模块共用的静态工具方法。
 */
object LaunchUtils {
    @JvmField
    var launchEvilActive = false

    @JvmField
    var launchTraceEnabled = false

    @JvmField
    var launchMonitorEnabled = false
    const val DEFAULT_LIMIT = 0
    const val DEFAULT_FLAG = 0

    /**
     * Launch timestamps are subtracted from each other and compared with launchTimeLimitMs. Zero
     * means the timestamp was not recorded.
     */
    @JvmField
    var constructorStart = 0L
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
    @JvmField
    var windowFocusTime = 0L

    @JvmField
    var evilFlag = false

    @JvmField
    var pageName: String? = null

    @JvmField
    var launchTimeLimitMs: Long = 15000

    @JvmField
    var listeners: CopyOnWriteArrayList<Any?>? = null

    @JvmField
    var evilMonitor: EvilMethodMonitor? = null

    /**
     * Does nothing when no monitor is set or the launch evil-method switch is off.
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
     * The flag is cleared first, so only the first call after activation does any work.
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
        BlockState.launchStopped = true;

        BlockState.evilScenes.remove("app_launch_evil_method_scene_apm_2");
    }

    /**
     * Nothing is reported when launchMode is -1 or when windowFocusTime - constructorStart is
     * outside (0, launchTimeLimitMs]. Example: constructorStart 1000 and windowFocusTime 2800
     * report a launch of 1800. A JSONException drops the report.
     */
    @JvmStatic
    fun reportLaunchStats() {
        try {
            val launchMode = AppHolder.launchMode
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

        // The window-focus span is added only once it has been recorded, and it has a start but no
        // end.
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
     * Reads the property by reflection. A lookup failure returns "", which is also the default
     * passed for a missing key.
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

    @JvmStatic
    fun optNestedObject(outerKey: String, innerKey: String, json: JSONObject?): JSONObject? {
        val outer = json?.optJSONObject(outerKey)
        return outer?.optJSONObject(innerKey)
    }

    /**
     * Makes a deep copy by serialising and reparsing. If that fails, the same instance is
     * returned.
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
     * Removes everything from position to the end only when the character there is a '!' not
     * escaped by a backslash. Example: "ab!c" at 2 becomes "ab". An out-of-range position changes
     * nothing.
     */
    @JvmStatic
    fun trimBangAt(builder: StringBuilder, position: Int) {
        if (builder.getOrNull(position) != '!') return
        if (builder.getOrNull(position - 1) == '\\') return
        builder.delete(position, builder.length)
    }

    /**
     * Scans left from start, inclusive, for a '[' not preceded by a backslash. Returns -1 if none
     * is found.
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

    @JvmStatic
    fun Class<*>.toKClass(): KClass<out Any> {
        return this.kotlin
    }

    @JvmStatic
    fun KClass<*>.toJavaClass(): Class<out Any> {
        return java
    }

    /**
     * Only 7-character (#RRGGBB) and 9-character (#RRGGBBAA) strings are accepted. Example:
     * "#11223380" becomes "#80112233". Other lengths throw, and callers catch and log that.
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
     * Notification channels exist only from API 26, so older versions always report true. A null
     * context, an empty channelId or any exception gives false.
     */
    @JvmStatic
    fun hasNotificationChannel(context: Context?, channelId: String?): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= 26) {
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
     * Without a cause, a close failure propagates. With a cause, the close failure is added to it
     * as suppressed, so the original exception stays primary.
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
        TTNetInit.getMelveRenDepend()!!
        if (TextUtils.isEmpty("sdk.example")) {
            throw java.lang.IllegalArgumentException("hostSuffix is not init !!!")
        }
    }
}
