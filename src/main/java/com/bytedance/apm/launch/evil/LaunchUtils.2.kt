/*
 * Two static helpers. initApm6Hub sets up the APM hub at most once per process, using a lock on
 * the HubUtils class and its enabled flag. buildStyleSpans reads an element's inline CSS style
 * attribute and turns the color, background-color, font-size, font-style, font-weight and height
 * or line-height properties into Android text spans. Values it cannot parse are skipped or logged,
 * not thrown.
 */
package com.bytedance.apm.launch.evil

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.support.v4.media.session.OsArch
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import appholder.AppHolder
import com.bytedance.apm.block.BlockState
import com.bytedance.apm.block.evil.EvilMethodSwitcher
import com.bytedance.apm6.hub.HubUtils
import com.bytedance.crash.general.DefaultRom
import com.bytedance.crash.general.FuntouchRom
import com.bytedance.crash.general.RomCandidate
import com.bytedance.crash.general.RomInfo
import com.bytedance.crash.util.JsonUtils
import com.bytedance.ttnet.TTNetInit
import com.valreria.business.markdown.api.depend.MarkdownDependProvider
import com.valreria.business.markdown.impl.common.utils.DimensionUtils
import compat.SpanCompat
import css.CssProperty
import css.CssPropertyIterator
import css.CssReader
import css.StyledElement
import delegate.DelegateEvent
import evilmethod.EvilMethodMonitor
import format.Formatter
import http.ContentTypeInfo
import http.MessageBuilderWithHeaders
import http.MessageWithHeaders
import http.SetCookieParser
import io.ktor.client.statement.b
import io.ktor.http.cio.internals.CharArrayBuilder
import io.ktor.http.cio.internals.g_2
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
import parsing.HeaderParsing
import span.BackgroundColorLineSpan
import span.FixedLineHeightSpan
import app.tasks.TaskRunnable
import util.CloseableUtils

/**
 * APM 与 markdown 模块共用的静态工具方法。
 */
/**
 * The rest of LaunchUtils: initApm6Hub, which needs HubUtils.initApm (still in HubUtils.2.kt) and
 * the delegate event, and buildStyleSpans, the markdown style spans read from a CSS style
 * attribute. They join LaunchUtils when those compile.
 */
object LaunchUtils {
    @JvmStatic
    fun initApm6Hub(application: Application): TaskRunnable? {
        // A new DelegateEvent is created on every call, even when the hub is already enabled and
        // the event is then discarded.
        val delegateEvent = DelegateEvent(application, 8)
        synchronized(HubUtils::class.java) {
            // The flag is set before initApm runs, so if initApm throws, the flag stays true and
            // later calls do not retry. Once enabled, every later call returns null.
            if (!HubUtils.enabled) {
                HubUtils.enabled = true
                HubUtils.initApm(delegateEvent)
                return TaskRunnable(delegateEvent, 10)
            }
        }
        return null
    }

    @JvmStatic
    fun buildStyleSpans(
        block: StyledElement,
        styleMap: Map<String?, *>,
        removeClassForCode: Boolean
    ): Array<Any>? {
        // The casts fail with a ClassCastException if either attribute holds a non-String value. A
        // missing class attribute gives null, and that null is then used as the key when styleMap
        // is read.
        val style = block.attributes()["style"] as String?
        val className = block.attributes()["class"] as String?
        // class 在映射表中有对应值时按类型不匹配处理
        if (removeClassForCode) {
            // Both branches test the same thing, so removeClassForCode does not change the result:
            // any class with a non-null entry in styleMap makes the method throw before the style
            // is parsed.
            if (styleMap[className] != null) {
                throw ClassCastException()
            }
        } else if (styleMap[className] != null) {
            throw ClassCastException()
        }
        // A missing or empty style yields null. A style with no usable property yields an empty
        // array instead.
        if (style.isNullOrEmpty()) return null

        var color: String? = null
        var backgroundColor: String? = null
        var fontSize: String? = null
        var fontStyle: String? = null
        var fontWeight: String? = null
        var heightValue: String? = null

        // A failure while parsing ends the loop quietly, and the properties read before it are
        // kept.
        kotlin.runCatching {
            val properties = CssPropertyIterator(CssReader(style, 0))
            while (properties.hasNext()) {
                val rule = properties.next() as CssProperty
                val property = rule.key
                // For example, "red !important" becomes "red". When a property appears twice, the
                // later value wins.
                val value = rule.value.replace("!important", "").trim()
                // height and line-height share one slot, so whichever of them appears last in the
                // style is used.
                when (property) {
                    "height", "line-height" -> heightValue = value
                    "color" -> color = value
                    "font-size" -> fontSize = value
                    "font-weight" -> fontWeight = value
                    "background-color" -> backgroundColor = value
                    "font-style" -> fontStyle = value
                }
            }
        }

        val spans = ArrayList<Any>()
        var styleSpan: StyleSpan? = null

        if (color != null) {
            // A color that parseColorString rejects adds no span. The failure is logged under
            // MD_CSS only when a logger is available.
            runCatching { parseColorString(color!!) }.fold(
                onSuccess = { spans.add(ForegroundColorSpan(it)) },
                onFailure = {
                    MarkdownDependProvider.getLogger()?.e("MD_CSS", "unsupported color: $it")
                }
            )
        }

        if (backgroundColor != null) {
            // On API 29 and above, the span comes from SpanCompat. Older versions use
            // BackgroundColorLineSpan instead.
            runCatching { parseColorString(backgroundColor!!) }.fold(
                onSuccess = { bg ->
                    spans.add(if (Build.VERSION.SDK_INT >= 29) SpanCompat.backgroundSpan(bg) else BackgroundColorLineSpan(bg))
                },
                onFailure = {
                    MarkdownDependProvider.getLogger()?.e("MD_CSS", "unsupported color: $it")
                }
            )
        }

        if (fontSize != null) {
            // "14px" becomes "14", and a value without "px" is kept whole. "1.5em" or "14.5px"
            // fail toIntOrNull and add no span. The true argument makes AbsoluteSizeSpan treat the
            // size as dip.
            val stripped = fontSize!!.substringBefore("px", fontSize!!)
            stripped.toIntOrNull()?.let {
                spans.add(AbsoluteSizeSpan(it, true))
            }
        }

        // Only the exact string "italic" gives ITALIC. Any other value, such as "oblique", gives
        // NORMAL. The span is kept so that font-weight can merge with it.
        if (fontStyle != null) {
            styleSpan =
                StyleSpan(if (fontStyle == "italic") Typeface.ITALIC else Typeface.NORMAL)
            spans.add(styleSpan)
        }

        // The earlier style span is replaced by one combined span. For example, font-style: italic
        // with font-weight: bold leaves a single StyleSpan(BOLD_ITALIC). Only the exact string
        // "bold" counts, so "700" is not bold.
        if (fontWeight != null) {
            val italic = styleSpan?.style == Typeface.ITALIC
            val bold = fontWeight == "bold"
            styleSpan?.let { spans.remove(it) }
            val typefaceStyle = when {
                bold && italic -> Typeface.BOLD_ITALIC
                bold -> Typeface.BOLD
                italic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            spans.add(StyleSpan(typefaceStyle))
        }

        // "20px" gives 20, which is passed through DimensionUtils.toDp. Zero, negative and
        // non-integer values add no line-height span.
        if (heightValue != null) {
            val lineHeight = heightValue!!.substringBefore("px", heightValue!!)
            lineHeight.toIntOrNull()?.takeIf { it > 0 }?.let { size ->
                val dp = DimensionUtils.toDp(size)
                // On API 29 and above, the span comes from SpanCompat. Older versions use
                // FixedLineHeightSpan instead.
                spans.add(if (Build.VERSION.SDK_INT >= 29) SpanCompat.lineHeightSpan(dp) else FixedLineHeightSpan(dp))
            }
        }

        // The spans come out in the order they were added: color, background, size, style, line
        // height.
        return spans.toTypedArray()
    }

}
