/*
 * Groups unrelated helpers in one singleton: a patch to a CSS syntax-highlighting grammar, URI and
 * query-parameter conversion, scanners for markdown link parts, device ROM identification from
 * system properties, latency bucketing, debug logging, a native library loader, a one-off network
 * request, and a reader that copies native-crash tombstone metrics into a crash JSON. The object
 * keeps shared mutable state: the cached ROM name and its flags, the reflected property getter,
 * the library-loaded flag and the last coredump return code. getRomVersion depends on
 * getSystemProperty, and collectTombstoneInfo depends on getValueOrDefault and getLatencyRange.
 * toUriSafe falls back to toUriWithoutQuery, and findTitleEnd delegates its scan to
 * findClosingChar. Of all the members, only loadZstdLibrary is synchronized.
 */
package app.common

import android.os.Build
import android.support.v4.media.findNodeByPath
import android.support.v4.media.insertNodes
import android.text.Spanned
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.Log
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.encodeURLQueryComponent
import com.bytedance.apm.util.LogUtil
import com.bytedance.common.utility.StringUtils
import com.bytedance.crash.CrashType
import com.bytedance.crash.crash.CrashSummary
import com.bytedance.crash.util.CrashLog
import com.bytedance.frameworks.baselib.network.http.util.HttpRequestUtils
import com.bytedance.retrofit2.Call
import com.bytedance.melveren.utils.`MelveRenProtocolUtil$Service`
import com.bytedance.melveren.utils.MelveRenUtils
import com.valreria.business.markdown.impl.markwon.MarkdownTextView
import kotlin.jvm.functions.Function2 as Action2
import highlight.GrammarBuilder
import io.ktor.util.StringValues
import io.noties.markwon.ext.tables.TableRowSpan
import app.graphics.closeQuietly
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import java.util.regex.Pattern
import kotlin.sequences.SequenceScope
import org.commonmark.internal.util.Parsing
import org.json.JSONObject
import request.Header2
import text.PatternRule

/**
 * Every member lives on this one Kotlin object, so each var below is process-wide state seen by
 * all callers.
 */
object CommonUtils {
    val MODE_NONE = 0

    val MODE_DEFAULT = 0

    val MODE_UNSET = 0

    /**
     * Set only by loadZstdLibrary, and only after System.loadLibrary has returned.
     */
    var libraryLoaded = false

    /**
     * Holds the coredump_return_code from the last native crash handled by collectTombstoneInfo,
     * or "none" when the tombstone lacked it; it stays null until the first such call.
     */
    var coredumpReturnCode: String? = null

    /**
     * Edits an already registered "css" grammar in place and does nothing when none is found. The
     * selector node, if present, has its rules replaced by a single rule that tokenizes selector
     * text. The hexcode, entity and number tokens are then passed to insertNodes with the anchor
     * name "function" whether or not the selector node existed.
     */
    fun highlightCss(grammar: GrammarBuilder) {
        val css = grammar.findGrammar("css")
        if (css != null) {
            // Splitting "selector" on "/" yields a one-element path, so the lookup goes only one
            // level deep from index 0.
            val nodeByPath =
                findNodeByPath(
                    css,
                    "selector".split("/").toTypedArray(),
                    0,
                )
            if (nodeByPath != null) {
                // Matches a run that starts with a character other than a brace or whitespace and
                // stops just before an opening brace. For "a.b:hover {" the greedy run keeps the
                // trailing space, so the match is "a.b:hover " and the lookahead then sees only
                // "{".
                val compile = Pattern.compile("[^{}\\s][^{}]*(?=\\s*\\{)")
                // These five token kinds classify the text inside a matched selector. The
                // pseudo-element pattern covers five single-colon names and any double-colon name
                // such as "::placeholder". The pseudo-class pattern allows an optional
                // parenthesised argument, as in ":nth-child(2)".
                val singletonList =
                    GrammarBuilder.grammar(
                        "inside",
                        GrammarBuilder.token(
                            "pseudo-element",
                            GrammarBuilder.pattern(
                                Pattern.compile(":(?:after|before|first-letter|first-line|selection)|::[-\\w]+"),
                            ),
                        ),
                        GrammarBuilder.token(
                            "pseudo-class",
                            GrammarBuilder.pattern(Pattern.compile(":[-\\w]+(?:\\(.*\\))?")),
                        ),
                        GrammarBuilder.token(
                            "class",
                            GrammarBuilder.pattern(Pattern.compile("\\.[-:.\\w]+")),
                        ),
                        GrammarBuilder.token(
                            "id",
                            GrammarBuilder.pattern(Pattern.compile("#[-:.\\w]+")),
                        ),
                        GrammarBuilder.token(
                            "attribute",
                            GrammarBuilder.pattern(Pattern.compile("\\[[^\\]]+\\]")),
                        ),
                    )
                val intRef = PatternRule(compile, false, false, null, singletonList)
                // Clearing first leaves the selector node with exactly this one rule and discards
                // the patterns it had before.
                nodeByPath.parts.clear()
                nodeByPath.parts.add(intRef)
            }
            // hexcode matches "#" plus 3 to 8 hex digits in either case ("#FFF", "#a1b2c3d4").
            // entity matches a backslash plus 1 to 8 hex digits ("\2014"). number matches runs of
            // digits, percent signs and dots, such as "50%" or "1.5".
            insertNodes(
                css,
                "function",
                GrammarBuilder.token(
                    "hexcode",
                    GrammarBuilder.pattern(
                        Pattern.compile(
                            "#[\\da-f]{3,8}",
                            Pattern.CASE_INSENSITIVE,
                        ),
                    ),
                ),
                GrammarBuilder.token(
                    "entity",
                    GrammarBuilder.pattern(
                        Pattern.compile(
                            "\\\\[\\da-f]{1,8}",
                            Pattern.CASE_INSENSITIVE,
                        ),
                    ),
                ),
                GrammarBuilder.token(
                    "number",
                    GrammarBuilder.pattern(Pattern.compile("[\\d%.]+")),
                ),
            )
        }
    }

    /**
     * Returns null for empty input; otherwise it cuts everything from the first "?" onward and
     * parses the rest. A "?" at index 0 is not treated as a query start, so "?a=b" is parsed
     * whole. A parse failure is rethrown wrapped in RuntimeException, so callers get an unchecked
     * exception rather than null.
     */
    fun toUriWithoutQuery(uri: String): URI? {
        if (StringUtils.isEmpty(uri)) {
            return null
        }
        try {
            val indexOf = uri.indexOf("?")
            return URI.create(if (indexOf > 0) uri.substring(0, indexOf) else uri)
        } catch (e2: Exception) {
            throw RuntimeException(e2)
        }
    }

    /**
     * Copies every name with all of its values into a new Parameters and URL-query-encodes both
     * names and values, so a value "x&y" is stored as "x%26y". A name whose getAll returns null
     * contributes an empty value list. The capacity of 2 only sizes the builder.
     */
    fun parametersToMap(parameters: StringValues): Parameters {
        val builder = ParametersBuilder(2)
        for (name in parameters.names()) {
            val values = parameters.getAll(name) ?: emptyList()
            builder.appendAll(
                name.encodeURLQueryComponent(),
                values.map { it.encodeURLQueryComponent() },
            )
        }
        return builder.build()
    }

    /**
     * Returns every TableRowSpan over the whole text, or an empty array when the spanned text has
     * no tables. It returns null when the text is null or empty, or when it is not Spanned, as
     * with a plain String.
     */
    fun getTableSpans(markdownTextView: MarkdownTextView): Array<TableRowSpan>? {
        val text: CharSequence? = markdownTextView.text
        if (!TextUtils.isEmpty(text) && text is Spanned) {
            return text.getSpans(0, text.length, TableRowSpan::class.java)
        }
        return null
    }

    /**
     * Falls back to defaultValue when the map is null, the key is absent or the value is an empty
     * string. An empty entry therefore never overrides the default: {"a": ""} with key "a" and
     * default "none" gives "none".
     */
    fun getValueOrDefault(
        meta: Map<String, String>?,
        key: String,
        defaultValue: String,
    ): String {
        if (meta != null) {
            val value = meta[key]
            if (value != null && value.isNotEmpty()) {
                return value
            }
        }
        return defaultValue
    }

    /**
     * Last result of getRomVersion; it is read back only under the condition checked at the top of
     * that method.
     */
    private var romVersion: String? = null
    /**
     * Set to true only when getRomVersion fell back to Build.DISPLAY; it is never reset.
     */
    var romFallback = false
    /**
     * Result of the last miui.os.Build class lookup, reused when a later lookup throws.
     */
    var miuiDetected = false

    // Builds a ROM identifier from vendor-specific system properties; falls back to Build.DISPLAY.
    fun getRomVersion(): String? {
        // The cache is used only after the Build.DISPLAY fallback has run once and produced a
        // non-empty name. Every other path recomputes, and re-reads properties, on each call.
        if (romFallback && !TextUtils.isEmpty(romVersion)) {
            return romVersion
        }
        var z: Boolean
        var romName: String? = ""
        try {
            // Class.forName throws when the class is absent, so whenever it returns the comparison
            // is true. On an exception the previous flag is reused, which starts out false.
            z = Class.forName("miui.os.Build") != null
            miuiDetected = z
        } catch (e: Exception) {
            z = miuiDetected
        }
        if (z) {
            try {
                z = Class.forName("miui.os.Build") != null
                miuiDetected = z
            } catch (e2: Exception) {
                z = miuiDetected
            }
            if (z) {
                // Produces "miui_<ui version name>_<incremental>". A null property is concatenated
                // as the text "null".
                romName =
                    "miui_" + getSystemProperty(
                        "ro.miui.ui.version.name",
                    ) + "_" + Build.VERSION.INCREMENTAL
            }
        } else {
            val display = Build.DISPLAY
            // Flyme is detected by a case-sensitive "Flyme" in the display string or by the user
            // being exactly "flyme". If only the user matches, romName becomes "". That empty
            // string is cached and returned without setting romFallback, so the cache is not used
            // for it later.
            if (display.contains("Flyme") || "flyme" == Build.USER) {
                romName = if (LogUtil.containsIgnoreCase(display, "flyme")) {
                    display
                } else {
                    ""
                }
            } else {
                // An empty manufacturer counts as not OPPO; otherwise the manufacturer must
                // contain "oppo" in any case, and the result is "coloros_<opporom>_<display>".
                val isOppo = if (!TextUtils.isEmpty(
                        Build.MANUFACTURER,
                    )
                ) {
                    LogUtil.containsIgnoreCase(
                        Build.MANUFACTURER,
                        "oppo",
                    )
                } else {
                    false
                }
                if (isOppo) {
                    romName =
                        "coloros_" + getSystemProperty(
                            "ro.build.version.opporom",
                        ) + "_" + display
                } else {
                    val emuiVersion = getSystemProperty("ro.build.version.emui")
                    var emuiRom: String? = ""
                    // The EMUI property is used only when it contains "emotionui" in any case, and
                    // it gives "<property>_<display>"; otherwise emuiRom stays "" and the next
                    // vendor check runs.
                    if (emuiVersion != null && LogUtil.containsIgnoreCase(emuiVersion, "emotionui")) {
                        emuiRom = emuiVersion + "_" + display
                    }
                    if (!TextUtils.isEmpty(emuiRom)) {
                        romName = emuiRom
                    } else {
                        val systemProperty = getSystemProperty("ro.vivo.os.build.display.id")
                        // A vivo display id containing "funtouch" gives "<display id>_<product
                        // version>"; the display id property is read a second time to build the
                        // string.
                        if (!TextUtils.isEmpty(systemProperty) && LogUtil.containsIgnoreCase(
                                systemProperty,
                                "funtouch",
                            )
                        ) {
                            romName =
                                "${getSystemProperty("ro.vivo.os.build.display.id")}_${
                                    getSystemProperty(
                                        "ro.vivo.product.version",
                                    )
                                }"
                        } else if (!TextUtils.isEmpty(display) && LogUtil.containsIgnoreCase(display, "amigo")) {
                            romName =
                                StringBuilder(display).append("_").append(getSystemProperty("ro.gn.sv.version")).toString()
                        } else {
                            // Manufacturer and brand are joined and lower-cased. A match on "360"
                            // or "qiku" caches "<uiversion>_<display>" and returns at once,
                            // skipping the shared exit below.
                            val brandInfo = StringBuilder(Build.MANUFACTURER).append(Build.BRAND).toString()
                            if (!TextUtils.isEmpty(brandInfo)) {
                                val lowerCase = brandInfo.lowercase(Locale.getDefault())
                                if (lowerCase.contains("360") || lowerCase.contains("qiku")) {
                                    romName =
                                        "${getSystemProperty("ro.build.uiversion")}_$display"
                                    romVersion = romName
                                    return romName
                                }
                            }
                            // A non-empty letv release property gives "eui_<release>_<display>";
                            // the property is read twice.
                            if (!TextUtils.isEmpty(getSystemProperty("ro.letv.release.version"))) {
                                romName = "eui_" + getSystemProperty(
                                    "ro.letv.release.version",
                                ) + "_" + display
                            }
                            // Only when no vendor rule produced a name does Build.DISPLAY become
                            // the result and romFallback get set, which turns on the cache check
                            // at the top.
                            if (TextUtils.isEmpty(romName)) {
                                romFallback = true
                                romName =
                                    display
                            }
                        }
                    }
                }
            }
        }
        // Every path except the 360/qiku early return caches its result here, including an empty
        // string.
        romVersion = romName
        return romName
    }

    /**
     * Reflective handle to SystemProperties.get(String), resolved on the first call to
     * getSystemProperty and reused after that.
     */
    var systemPropertyGetter: Method? = null

    /**
     * Tries the reflected getter first, and any exception there is printed and treated as an empty
     * result. An empty or null result falls through to running "getprop <property>" and reading
     * the first line of its output. The result is null when getprop prints nothing, and "" when
     * the process cannot be started.
     */
    fun getSystemProperty(property: String): String? {
        var value: String? = ""
        var bufferedReader: BufferedReader? = null
        var runtime: String?
        try {
            if (systemPropertyGetter == null) {
                systemPropertyGetter =
                    Class.forName(
                        "android.os.SystemProperties",
                    ).getMethod("get", String::class.java)
            }
            runtime = systemPropertyGetter!!.invoke(null, property) as String?
        } catch (e: Exception) {
            e.printStackTrace()
            runtime = ""
        }
        if (!TextUtils.isEmpty(runtime)) {
            return runtime
        }
        try {
            // Only the first output line is read. Its 1024-character buffer size affects only
            // reading and does not limit the line length.
            val process: Process = Runtime.getRuntime().exec("getprop $property")
            bufferedReader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            value = bufferedReader.readLine()
            process.destroy()
        } catch (th: Throwable) {
            closeQuietly(bufferedReader)
            return value
        }
        closeQuietly(bufferedReader)
        return value
    }

    /**
     * Parses the text as a whole number of milliseconds. Each bucket includes its upper bound:
     * "50" gives "0~50ms", "120" gives "100~150ms" and "10001" gives "> 10000ms". Zero and
     * negative values land in "0~50ms". Non-numeric text, including "1.5" and the "none" default
     * used by collectTombstoneInfo, gives "none".
     */
    fun getLatencyRange(latencyStr: String): String {
        return try {
            val coerceAtLeast = latencyStr.toLong()
            when {
                coerceAtLeast <= 50 -> "0~50ms"
                coerceAtLeast <= 100 -> "50~100ms"
                coerceAtLeast <= 150 -> "100~150ms"
                coerceAtLeast <= 200 -> "150~200ms"
                coerceAtLeast <= 300 -> "200~300ms"
                coerceAtLeast <= 400 -> "300~400ms"
                coerceAtLeast <= 500 -> "400~500ms"
                coerceAtLeast <= 700 -> "500~700ms"
                coerceAtLeast <= 1000 -> "700~1000ms"
                coerceAtLeast <= 1500 -> "1000~1500ms"
                coerceAtLeast <= 2000 -> "1500~2000ms"
                coerceAtLeast <= 3000 -> "2000~3000ms"
                coerceAtLeast <= 4000 -> "3000~4000ms"
                coerceAtLeast <= 5000 -> "4000~5000ms"
                coerceAtLeast <= 7000 -> "5000~7000ms"
                coerceAtLeast <= 10000 -> "7000~10000ms"
                else -> {
                    "> 10000ms"
                }
            }
        } catch (th: Throwable) {
            "none"
        }
    }

    /**
     * Does nothing unless io.bytes.enabled is true. The message is built with String.format in the
     * default locale. Messages of 4000 or more characters are logged once per newline-separated
     * line, so a single line still longer than that goes out as one entry.
     */
    @JvmStatic
    fun logMemoryDebug(
        format: String,
        vararg values: Any?,
    ) {
        if (io.bytes.enabled) {
            val message = String.format(format, *values)
            if (message.length >= 4000) {
                // Logcat truncates long entries, so log line by line
                val split: List<String> = message.split("\n")
                for (line in split) {
                    Log.d("memory", line)
                }
                return
            }
            Log.d("memory", message)
        }
    }

    /**
     * Treats the given two-argument function as a suspending lambda on a SequenceScope, which is
     * how such lambdas appear on the JVM (receiver plus continuation). It then wraps that lambda
     * in a lazy iterator: the block runs only as the iterator is advanced, and each yield supplies
     * the next element. The cast is unchecked, so a function of another shape fails only once
     * iteration starts.
     */
    fun sequence(block: Action2<*, *, *>): Iterator<Any?> {
        @Suppress("UNCHECKED_CAST")
        return iterator(block as suspend SequenceScope<Any?>.() -> Unit)
    }

    /**
     * Synchronized on the object, so concurrent callers load the library at most once. The flag is
     * set only after loadLibrary returns, so a load error propagates to the caller and a later
     * call tries again.
     */
    @Synchronized
    fun loadZstdLibrary() {
        if (!libraryLoaded) {
            System.loadLibrary("bdzstd")
            libraryLoaded = true
        }
    }

    @Throws(IOException::class)
    fun sendWifiToCellRequest(wifiToCellUrl: String, meta: HashMap<String, String>) {
        // The given path is appended to a fixed https host. The first part of the parsed pair
        // selects the Retrofit instance and the second becomes the request path passed to getCall
        // along with the meta map.
        val pair = HttpRequestUtils.parseUrl("https://wifi-to-cell$wifiToCellUrl", meta)
        // Returns quietly, with nothing sent, when no Retrofit instance exists for that base.
        val melverenService = MelveRenUtils.getRetrofit(pair.first) ?: return
        val service: `MelveRenProtocolUtil$Service` = melverenService.create(
            `MelveRenProtocolUtil$Service`::class.java,
        )
        val call2: Call
        val call2ArrayList = ArrayList<Header2>()
        // Both extra headers are sent with the value "1" on every request.
        call2ArrayList.add(Header2("x-melveren-protocol-handler", "1"))
        call2ArrayList.add(Header2("x-metasec-bypass-melveren-features", "1"))
        call2 = service.getCall(pair.second, meta, false, call2ArrayList)
        // execute is called directly, so the request runs on the calling thread. Its response is
        // discarded and its exceptions are printed and swallowed. The call is cancelled in every
        // case afterwards.
        try {
            call2.execute()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            call2.cancel()
        }
    }

    // Alternates characters of both strings; the first may be at most one character longer.
    fun interleave(firstStr: String, secondStr: String): String {
        // The first string must be exactly as long as the second or one longer: ("abc", "xy")
        // gives "axbyc", while ("ab", "abc") throws.
        val diff = firstStr.length - secondStr.length
        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }

        val sb = StringBuilder(firstStr.length + secondStr.length)
        for (index in 0 until firstStr.length) {
            sb.append(firstStr[index])
            // This guard lets the last character of a longer first string be appended on its own.
            if (secondStr.length > index) sb.append(secondStr[index])
        }

        return sb.toString()
    }

    @JvmStatic
    fun toUriSafe(uri: String): URI? {
        if (StringUtils.isEmpty(uri)) {
            return null
        }
        return try {
            URI(uri)
        } catch (e: URISyntaxException) {
            try {
                URI.create(
                    uri.replace("[\\x00-\\x1F\\x7F-\\x9F\\p{javaWhitespace}]".toRegex(), ""),
                )
            } catch (e2: Exception) {
                toUriWithoutQuery(
                    uri,
                )
            }
        }
    }

    /**
     * Returns the index just past a link destination starting at startIndex, or -1 when no valid
     * destination starts there. A destination beginning with "<" must close with ">" on the same
     * line. A bare destination runs until a space, a control character or an unmatched ")". For
     * example, "<x>" gives 3 and "a(b)c d" gives 5.
     */
    fun findLinkDestinationEnd(
        startIndex: Int,
        subSequence: CharSequence,
    ): Int {
        var i = startIndex
        var ch: Char
        val len2 = subSequence.length
        if (i < len2) {
            if (subSequence[i] == '<') {
                while (true) {
                    // Incrementing first steps over the opening "<" itself. An unescaped "<", a
                    // newline or the end of the text ends the loop and leads to -1.
                    i++
                    if (i >= subSequence.length) {
                        break
                    }
                    ch = subSequence[i]
                    if (ch == '\n' || ch == '<') {
                        break
                    } else if (ch == '>') {
                        return i + 1
                    } else {
                        if (ch != '\\') {
                            continue
                        }
                        // An escapable character after a backslash is skipped, so "\>" does not
                        // close the destination.
                        if (Parsing.isEscapable(subSequence, i + 1)) {
                            i += 1
                        }
                    }
                }
            } else {
                var parenDepth = 0
                var pos = i
                while (pos < subSequence.length) {
                    ch = subSequence[pos]
                    if (ch == '\u0000' || ch == ' ') {
                        // A space, NUL or control character ends a non-empty destination at its
                        // own index, but at the starting position it means there is no
                        // destination.
                        if (pos != i) {
                            return pos
                        }
                        return -1
                    } else if (ch == '\\') {
                        if (Parsing.isEscapable(subSequence, pos + 1)) {
                            pos++
                        }
                    } else if (ch == '(') {
                        parenDepth++
                        if (parenDepth > 32) {
                            return -1
                        }
                    } else if (ch == ')') {
                        // An unmatched ")" ends the destination at its own index. When this
                        // happens at startIndex, startIndex is returned and not -1.
                        if (parenDepth == 0) {
                            return pos
                        }
                        parenDepth--
                    } else if (Character.isISOControl(ch)) {
                        if (pos != i) {
                            return pos
                        }
                        return -1
                    }
                    pos++
                }
                // Reaching the end of the text while scanning a bare destination counts as its
                // end.
                return subSequence.length
            }
        }
        return -1
    }

    /**
     * Returns the index of the first unescaped "]", or -1 if an unescaped "[" comes first. Running
     * off the end returns the text length rather than -1, so callers must check for that. "ab]c"
     * from 0 gives 2, and "a[b]" gives -1.
     */
    fun findBracketEnd(startIndex: Int, subSequence: CharSequence): Int {
        var i = startIndex
        while (i < subSequence.length) {
            val ch = subSequence[i]
            if (ch == '[') {
                return -1
            } else if (ch == '\\') {
                if (Parsing.isEscapable(subSequence, i + 1)) {
                    i++
                }
            } else if (ch == ']') {
                return i
            }
            i++
        }
        return subSequence.length
    }

    /**
     * The title must open with "(", a double quote or a single quote, and for "(" the closing
     * character is ")". The result is the index just past the closing character or -1. '"hi" x'
     * from 0 gives 4, and "(a(b)" gives -1 because an unescaped "(" is not allowed inside a
     * parenthesised title.
     */
    fun findTitleEnd(startIndex: Int, subSequence: CharSequence): Int {
        if (startIndex >= subSequence.length) {
            return -1
        }
        val closingChar = when (subSequence[startIndex]) {
            '(' -> ')'

            '"' -> '"'

            '\'' -> '\''

            else -> return -1
        }
        val closeWithin = findClosingChar(subSequence, startIndex + 1, closingChar)
        // findClosingChar returns the text length when no closer exists, which is treated here the
        // same as its -1.
        if (closeWithin == -1 || closeWithin >= subSequence.length) {
            return -1
        }

        return if (subSequence[closeWithin] == closingChar) closeWithin + 1 else -1
    }

    /**
     * Returns the index of the first unescaped closingChar, or -1 on an unescaped "(" while
     * looking for ")". If neither occurs it returns input.length.
     */
    fun findClosingChar(input: CharSequence, listStartIndex: Int, closingChar: Char): Int {
        var cIndex = listStartIndex
        while (cIndex < input.length) {
            val curChar = input[cIndex]
            val nextIndex = cIndex + 1
            if (curChar == '\\' && Parsing.isEscapable(input, nextIndex)) {
                // skip the escaped character
                cIndex = nextIndex
            } else if (curChar == closingChar) {
                return cIndex
            } else if (closingChar == ')' && curChar == '(') {
                return -1
            }
            cIndex++
        }
        return input.length
    }

    /**
     * True only for Spanned text in which the span starts exactly at index.
     */
    fun isSpanStartAt(index: Int, subSequence: CharSequence, span: LeadingMarginSpan?): Boolean {
        return subSequence is Spanned && subSequence.getSpanStart(span) == index
    }

    // Copies the dumper metrics of a native crash tombstone into the crash JSON.
    fun collectTombstoneInfo(
        report: CrashSummary,
        dir: File?,
        jsonObject: JSONObject,
    ) {
        // Only native crashes are handled, and other crash types leave the JSON untouched. For a
        // native crash every key below is written even when dir is null or the tombstone is
        // missing, mostly with "none", and has_dumper_metrics is always set to true.
        if (report.crashType === CrashType.NATIVE) {
            var bufferedReader: BufferedReader? = null
            var metrics: HashMap<String, String>? = null
            if (dir != null) {
                val tombstoneFile = File(dir, "tombstone.txt")
                // A missing or empty file is skipped and metrics stays null, so every lookup below
                // takes its default.
                if (tombstoneFile.exists() && tombstoneFile.length() != 0L) {
                    try {
                        bufferedReader = BufferedReader(FileReader(tombstoneFile))
                        var matchSection = false
                        while (true) {
                            val line = bufferedReader.readLine() ?: break
                            if (!matchSection) {
                                // Pairs are collected only inside sections opened by a line that
                                // is exactly "metrics:". Lines before such a header are skipped,
                                // and a key repeated in a later section overwrites the earlier
                                // value.
                                if (line == "metrics:") {
                                    matchSection = true
                                }
                                continue
                            }
                            if (line.startsWith("--- --- --- ")) {
                                // section ends; keep scanning for the next "metrics:" header
                                matchSection = false
                                continue
                            }
                            // The key is the untrimmed text before the first colon, and the value
                            // is the text after it, trimmed. "tombstone_time: 120" gives key
                            // "tombstone_time" and value "120". Lines without a colon, or with an
                            // empty key or value, are ignored.
                            val idx = line.indexOf(':')
                            if (idx == -1) {
                                continue
                            }
                            val key = line.substring(0, idx)
                            val value = line.substring(idx + 1).trim { it <= ' ' }
                            if (key.isNotEmpty() && value.isNotEmpty()) {
                                if (metrics == null) {
                                    metrics = HashMap()
                                }
                                metrics[key] = value
                            }
                        }
                    } catch (th: Throwable) {
                        // A read failure keeps whatever pairs were gathered before it.
                        CrashLog.warn("Failed to read metrics from tombstone.$th")
                    } finally {
                        CrashLog.closeQuietly(bufferedReader)
                    }
                }
            }
            // These ten metrics are copied verbatim, and each one that is absent or empty is
            // written as "none".
            val keys = arrayOf(
                "unwind_return_code",
                "unwind_to_entrypoint",
                "unwind_last_name",
                "dumper_has_stack",
                "dumper_has_dex",
                "dump_crash_thread_done",
                "tombstone_done",
                "dumper_warning_code",
                "dumper_all_done",
                "has_protector",
            )
            val keyCount = keys.size
            var index = 0
            while (index < keyCount) {
                val key = keys[index]
                CrashLog.putString(
                    key, getValueOrDefault(
                        metrics,
                        key,
                        "none",
                    ), jsonObject
                )
                ++index
            }
            CrashLog.put(
                jsonObject,
                "has_dumper_metrics",
                true
            )
            // The raw count is written first and then its range. Ranges exclude their lower bound
            // and include their upper one: 37 gives "(30 - 40]" and 201 gives "(200 - MAX)". A
            // value of 1 or less keeps its raw text, so "0" stays "0". Non-numeric text, including
            // "none", gives "none".
            var crashFramesCount = getValueOrDefault(
                metrics,
                "crash_frames_count",
                "none"
            )
            CrashLog.putString(
                "crash_frames_count", crashFramesCount, jsonObject
            )
            try {
                val framesCount = crashFramesCount.toLong()
                crashFramesCount = when {
                    framesCount > 200 -> "(200 - MAX)"
                    framesCount > 150 -> "(150 - 200]"
                    framesCount > 100 -> "(100 - 150]"
                    framesCount > 70 -> "(70 - 100]"
                    framesCount > 50 -> "(50 - 70]"
                    framesCount > 40 -> "(40 - 50]"
                    framesCount > 30 -> "(30 - 40]"
                    framesCount > 20 -> "(20 - 30]"
                    framesCount > 15 -> "(15 - 20]"
                    framesCount > 10 -> "(10 - 15]"
                    framesCount > 5 -> "(5 - 10]"
                    framesCount > 1 -> "(1 - 5]"
                    else -> crashFramesCount
                }
            } catch (th: Throwable) {
                crashFramesCount = "none"
            }
            CrashLog.putString(
                "crash_frames_count_range",
                crashFramesCount,
                jsonObject
            )
            // Follows the same scheme with wider buckets: 1200 gives "(1000 - 1500]", 5001 gives
            // "(5000 - MAX)", and "1" stays "1".
            var allFramesCount = getValueOrDefault(
                metrics,
                "all_frames_count",
                "none"
            )
            CrashLog.putString(
                "all_frames_count",
                allFramesCount,
                jsonObject
            )
            try {
                val frameCount = allFramesCount.toLong()
                allFramesCount = when {
                    frameCount > 5000 -> "(5000 - MAX)"
                    frameCount > 4000 -> "(4000 - 5000]"
                    frameCount > 3000 -> "(3000 - 4000]"
                    frameCount > 2000 -> "(2000 - 3000]"
                    frameCount > 1500 -> "(1500 - 2000]"
                    frameCount > 1000 -> "(1000 - 1500]"
                    frameCount > 500 -> "(500 - 1000]"
                    frameCount > 1 -> "(1 - 500]"
                    else -> allFramesCount
                }
            } catch (th: Throwable) {
                allFramesCount = "none"
            }
            CrashLog.putString(
                "all_frames_count_range",
                allFramesCount,
                jsonObject
            )
            // Each timing metric is written raw and then bucketed by getLatencyRange, so an absent
            // time is written as "none" for both keys.
            val tombstoneTime = getValueOrDefault(
                metrics,
                "tombstone_time",
                "none"
            )
            CrashLog.putString(
                "tombstone_time",
                tombstoneTime,
                jsonObject
            )
            CrashLog.putString(
                "tombstone_time_range", getLatencyRange(tombstoneTime), jsonObject
            )
            val dumperTotalTime = getValueOrDefault(
                metrics,
                "dumper_total_time",
                "none"
            )
            CrashLog.putString(
                "dumper_total_time",
                dumperTotalTime,
                jsonObject
            )
            CrashLog.putString(
                "dumper_total_time_range",
                getLatencyRange(dumperTotalTime),
                jsonObject
            )
            val minidumpDone =
                getValueOrDefault(metrics, "minidump_done", "none")
            // With a null dir this File names the relative path "minidump", so has_minidump then
            // checks that path.
            val minidumpFile = File(dir, "minidump")
            CrashLog.putString(
                "minidump_enabled",
                getValueOrDefault(metrics, "minidump_enabled", "none"),
                jsonObject,
            )
            CrashLog.putString(
                "minidump_done", minidumpDone, jsonObject
            )
            CrashLog.putString(
                "has_minidump",
                minidumpFile.exists().toString(),
                jsonObject
            )
            val minidumpTime =
                getValueOrDefault(metrics, "minidump_time", "none")
            CrashLog.putString(
                "minidump_time", minidumpTime, jsonObject
            )
            CrashLog.putString(
                "minidump_time_range", getLatencyRange(minidumpTime), jsonObject
            )
            CrashLog.putString(
                "coredump_enabled",
                getValueOrDefault(metrics, "coredump_enabled", "none"),
                jsonObject,
            )
            // The size defaults to "0" rather than "none", so a missing size counts as a missed
            // core dump in the check below.
            val coredumpSize =
                getValueOrDefault(metrics, "coredump_size", "0")
            val coredumpAsyncMode =
                getValueOrDefault(metrics, "coredump_async_mode", "none")
            val returnCode =
                getValueOrDefault(metrics, "coredump_return_code", "none")
            // The return code is stored on the object as well as used below.
            coredumpReturnCode = returnCode
            val coredumpTime =
                getValueOrDefault(metrics, "coredump_time", "none")
            CrashLog.putString(
                "coredump_size", coredumpSize, jsonObject
            )
            CrashLog.putString(
                "coredump_async_mode", coredumpAsyncMode, jsonObject
            )
            CrashLog.putString(
                "coredump_time", coredumpTime, jsonObject
            )
            CrashLog.putString(
                "coredump_time_range", getLatencyRange(coredumpTime), jsonObject
            )
            // coredump_success is written only when the return code parses as a number: "0" gives
            // true and any other number gives false. For "none" the parse throws, so the key is
            // omitted and coredumpOk stays true.
            var coredumpOk = true
            try {
                if (returnCode.toLong() != 0L) {
                    coredumpOk = false
                }
                CrashLog.putString(
                    "coredump_success", coredumpOk.toString(), jsonObject
                )
            } catch (th: Throwable) {
            }
            // coredump_miss is set when the return code is a non-zero number or the size is
            // exactly "0", which includes an absent size. For example, code "0" with size "0"
            // still sets it.
            if (!coredumpOk || coredumpSize == "0") {
                CrashLog.put(
                    jsonObject,
                    "coredump_miss",
                    true
                )
            }
            // may_have_core_dump is always written as "false", whatever the metrics say.
            CrashLog.putString(
                "may_have_core_dump",
                "false",
                jsonObject
            )
        }
    }
}
