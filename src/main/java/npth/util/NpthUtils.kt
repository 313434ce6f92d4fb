/*
 * Collects stateless helpers used by crash reporting and memory monitoring: decimal parsing into
 * unsigned types with overflow detection, assembly of a game crash report, a blocking HTTP GET
 * that returns the body as text, bitmap and network inspection, and JSON list parsing. The
 * reactive helpers follow one shared protocol: a caller owns one AtomicInteger and one
 * AtomicThrowable per downstream consumer and passes the same pair to the next, error and complete
 * helpers, so that onNext never overlaps a terminal signal. shrinkHprofFile writes a reduced heap
 * dump and keeps a copy of it. The import alias NetworkUtils names this same object, so the
 * network check inside fetchTextFromUrl calls isNetworkAvailable below.
 */
package npth.util

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import heapfiles.HeapFiles
import npth.util.NpthUtils as NetworkUtils
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.wschannel.server.NetworkUtils.NetworkType
import com.bytedance.crash.CrashType
import com.bytedance.crash.entity.Header
import com.bytedance.frameworks.baselib.network.http.parser.MimeType
import com.bytedance.lark.nortavan_android.MemoryEvents
import com.bytedance.ttnet.TTNetInit
import app.common.CommonUtils
import crash.extras.CrashExtras
import deepshrink.DeepShrinkTarget
import fetch.FetchOptions
import flush.ShrinkFlusher
import io.mirozo.app.network.melveren.MelveRenDependImpl
import io.reactivex.internal.util.AtomicThrowable
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import org.json.JSONObject
import response.ResponseBodies
import shared.CloseableUtils
import app.report.ErrorReporter
import shrink.ShrinkManager

object NpthUtils {
    const val DEFAULT_CODE: Int = 0

    const val DEFAULT_INT: Int = 0

    /**
     * Mutable global switch read by logDebug; while it is false, logDebug writes nothing.
     */
    @JvmField
    var debugLogEnabled: Boolean = false

    /** Parses a decimal unsigned int; returns null on malformed input or overflow. */
    @JvmStatic
    fun parseUnsignedIntOrNull(str: String): UInt? {
        CloseableUtils.checkRadix(10)
        val length: Int = str.length
        // An empty string is rejected here, and a lone "+" is rejected by the sign check, so null
        // is returned for any input without digits.
        if (length != 0) {
            var i4 = 0u
            val firstChar = str[0]
            var i3: Int
            // Characters that sort below '0' count as a sign; only '+' is accepted and is skipped,
            // so "-5" and "+" both give null.
            if (firstChar < '0') {
                i3 = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            } else {
                i3 = 0
            }
            // This first limit is below UInt.MAX_VALUE / 10, so going over it is not yet an
            // overflow; it triggers one recheck against the exact bound. The second time the limit
            // is exceeded, the inequality shows it was already replaced, and parsing fails.
            var limitBeforeMul = 119304647u
            while (i3 < length) {
                val digit10: Int = Character.digit(str[i3].code, 10)
                if (digit10 < 0) {
                    return null
                }
                if (i4 > limitBeforeMul) {
                    if (limitBeforeMul != 119304647u) {
                        return null
                    }
                    limitBeforeMul = UInt.MAX_VALUE / 10u
                    if (i4 > limitBeforeMul) {
                        return null
                    }
                }
                // The multiplication cannot wrap after the limit check, but adding the digit can,
                // which shows up as a sum smaller than the product. Example: "4294967296" reaches
                // 429496729, which passes the exact limit; 4294967290 + 6 wraps to 0, which is
                // less than the product, so null is returned.
                val product = i4 * 10u
                i4 = product + digit10.toUInt()
                if (i4 < product) {
                    return null
                }
                i3++
            }
            return i4
        }
        return null
    }

    /** Parses this string as a decimal unsigned long; null on malformed input or overflow. */
    @JvmStatic
    val String.parseUnsignedLongOrNull: ULong?
        get() {
            CloseableUtils.checkRadix(10)
            val length: Int = this.length
            // Same scheme as parseUnsignedIntOrNull, widened to ULong. The first limit is below
            // ULong.MAX_VALUE / 10, and the wrap check after adding the digit catches values such
            // as "18446744073709551616".
            if (length != 0) {
                val firstChar = this[0]
                var i: Int
                if (firstChar < '0') {
                    if (length == 1 || firstChar != '+') {
                        return null
                    }
                    i = 1
                } else {
                    i = 0
                }
                val j3 = 10uL
                var j2 = 0uL
                var limitBeforeMul = 512409557603043100uL
                while (i < length) {
                    val digit10: Int = Character.digit(this[i].code, 10)
                    if (digit10 < 0) {
                        return null
                    }
                    if (j2 > limitBeforeMul) {
                        if (limitBeforeMul != 512409557603043100uL) {
                            return null
                        }
                        limitBeforeMul = ULong.MAX_VALUE / j3
                        if (j2 > limitBeforeMul) {
                            return null
                        }
                    }
                    val product = j2 * j3
                    j2 = digit10.toUInt().toULong() + product
                    if (j2 < product) {
                        return null
                    }
                    i++
                }
                return j2
            }
            return null
        }

    @JvmStatic
    fun buildGameCrashReport(record: com.bytedance.crash.monitor.a_2, threadName: String, crashTime: Long, crashName: String, crashReason: String, data: String): CrashExtras {
        // CrashExtras.put takes the value first and the key second.
        val report = CrashExtras()
        // If any put throws, the remaining fields are skipped without notice, but the header below
        // is still attached. A report therefore always gets a header, even if some of the fields
        // are missing.
        try {
            report.put(data, "data")
            report.put(CrashType.GAME.getName(), "crash_type")
            report.put(crashTime, "crash_time")
            report.put(crashName, "crash_name")
            report.put(crashReason, "crash_reason")
            report.put(threadName, "crash_thread_name")
            report.put(com.bytedance.crash.util.e.w(), "process_name")
            report.put(com.bytedance.crash.CrashContext.getInstance().launchTime, "app_start_time")
            report.put("direct", "upload_scene")
        } catch (e: Throwable) {
        }
        // The header is built from the record, the crash time, the GAME crash type and the pid of
        // the current process. It is stored twice: once as the "header" field and once on the
        // report object itself.
        val myPid = android.os.Process.myPid()
        val header = Header.b(record, crashTime, CrashType.GAME, myPid)
        report.put(header.a, "header")
        report.header = header
        return report
    }

    @JvmStatic
    fun checkMultiplyOverflow(value: Long, noOverflow: Boolean) {
        // The message always names 64 as the second factor, whatever the caller multiplied by.
        if (!noOverflow) {
            throw ArithmeticException("overflow: checkedMultiply(" + value + ", 64)")
        }
    }

    @JvmStatic
    fun checkNotNull(obj: Any?, message: String) {
        if (obj == null) {
            throw NullPointerException("$message must not be null")
        }
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        // The tag and the message are joined with a space and logged at info level under a fixed
        // log tag.
        if (debugLogEnabled) {
            Log.i("NpthRepair", "$tag $msg")
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun fetchTextFromUrl(str: String, hashMap: HashMap<String, String>, hashMap2: HashMap<String, List<String>>, fetchOptions: FetchOptions): String? {
        // Returns null without opening a connection when the URL is empty or when no active
        // network is available.
        if (StringUtils.isEmpty(str) || !NetworkUtils.isNetworkAvailable((TTNetInit.getMelveRenDepend() as MelveRenDependImpl).context)) {
            return null
        }
        var httpURLConnection: HttpURLConnection? = null
        var result: String? = null
        try {
            var str2: String = str
            // When common parameters are requested, the provider's rewrite is used if it changed
            // the URL. If the provider is absent or left the URL unchanged, aid and
            // device_platform are appended by hand. If the rewrite comes back empty, the original
            // URL is kept.
            if (fetchOptions.useCommonParams) {
                val commonParamsProvider = TTNetInit.getParamsProvider()
                val str3 = if (commonParamsProvider != null) commonParamsProvider.addCommonParams(str2, true) else str2
                if (!TextUtils.isEmpty(str3)) {
                    if (str3 == str2) {
                        val sb = StringBuilder(str3)
                        // If character code 63 is not in the URL, "?" starts the query string;
                        // otherwise the parameters are joined on with "&".
                        if (str3.indexOf(63.toChar()) < 0) {
                            sb.append("?")
                        } else {
                            sb.append("&")
                        }
                        sb.append("aid=")
                        sb.append((TTNetInit.getMelveRenDepend() as MelveRenDependImpl).aid)
                        sb.append("&device_platform=android")
                        // The version, channel and device id parameters are added only when a
                        // provider for them is registered.
                        if (TTNetInit.getCronetProvider() != null) {
                            sb.append("&version_code=")
                            sb.append(TTNetInit.getCronetProvider().getVersionCode())
                            sb.append("&channel=")
                            sb.append(TTNetInit.getCronetProvider().getChannel())
                            sb.append("&device_id=")
                            sb.append(TTNetInit.getCronetProvider().getDeviceId())
                        }
                        str2 = sb.toString()
                    } else {
                        str2 = str3
                    }
                }
            }
            val httpURLConnection2: HttpURLConnection = URL(str2).openConnection() as HttpURLConnection
            httpURLConnection = httpURLConnection2
            httpURLConnection2.requestMethod = "GET"
            httpURLConnection2.setConnectTimeout(15000)
            httpURLConnection2.setReadTimeout(15000)
            httpURLConnection2.setInstanceFollowRedirects(true)
            httpURLConnection2.setRequestProperty("Accept-Encoding", "gzip")
            // The User-Agent suffix reflects only the useHttps flag and does not look at the URL
            // scheme.
            httpURLConnection2.setRequestProperty("User-Agent", "melveren" + if (fetchOptions.useHttps) " HttpsURLConnection" else " HttpURLConnection")
            // The caller's headers are set after the defaults, so an entry named Accept-Encoding
            // or User-Agent replaces the default value.
            if (hashMap.size > 0) {
                val iterator = hashMap.entries.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    httpURLConnection2.setRequestProperty(next.key, next.value)
                }
            }
            // Calling getResponseCode sends the request. Response headers are copied into hashMap2
            // even when the status turns out not to be 200.
            val responseCode = httpURLConnection2.getResponseCode()
            if (httpURLConnection2.getHeaderFields() != null) {
                val headerFields = httpURLConnection2.getHeaderFields()
                if (headerFields != null) {
                    val iterator2 = headerFields.entries.iterator()
                    while (iterator2.hasNext()) {
                        val next2 = iterator2.next()
                        val key = next2.key
                        if (!TextUtils.isEmpty(key)) {
                            // Header names are lowercased with the default locale before they are
                            // stored. The status line has a null key and is skipped.
                            hashMap2.put(key.lowercase(Locale.getDefault()), next2.value)
                        }
                    }
                }
            }
            if (!fetchOptions.useHttps) {
                httpURLConnection2.getHeaderField("X-SS-SIGN")
            }
            // These response headers are written back onto fetchOptions, which lets the caller
            // read them after the call; any that are missing become null.
            fetchOptions.etag = httpURLConnection2.getHeaderField("x-ss-etag")
            fetchOptions.tncAbTest = httpURLConnection2.getHeaderField("x-tt-tnc-abtest")
            fetchOptions.tncControl = httpURLConnection2.getHeaderField("x-tt-tnc-control")
            fetchOptions.tncConfig = httpURLConnection2.getHeaderField("x-tt-tnc-config")
            fetchOptions.canary = httpURLConnection2.getHeaderField("x-ss-canary")
            httpURLConnection2.getHeaderField("x-tt-tnc-query-region")
            httpURLConnection2.getHeaderField("x-tt-logid")
            // A status other than 200 throws. The outer catch prints the stack trace, disconnects
            // and rethrows, so the caller gets the IOException, not null.
            if (responseCode != 200) {
                throw IOException("err status = $responseCode")
            }
            val inputStream = httpURLConnection2.getInputStream()
            // Only an exact "gzip" Content-Encoding makes readBody decompress the stream.
            val encoding = "gzip" == httpURLConnection2.getHeaderField("Content-Encoding")
            val contentType = httpURLConnection2.getHeaderField("Content-Type")
            val shouldCache = ResponseBodies.shouldCache(contentType)
            var contentTypeParts: Pair<String?, String?>? = null
            if (contentType != null) {
                var baseType: String? = null
                var charsetParameter: String?
                try {
                    val mimeType = MimeType(contentType)
                    baseType = mimeType.getBaseType()
                    charsetParameter = mimeType.getParameter("charset")
                } catch (th: Throwable) {
                    th.printStackTrace()
                    charsetParameter = null
                }
                contentTypeParts = Pair(baseType, charsetParameter)
            }
            // The charset comes from the Content-Type charset parameter. It falls back to UTF-8
            // when the header is missing, cannot be parsed, has no charset, or names a charset
            // this runtime does not support.
            var charsetName: String? = if (contentTypeParts != null && contentTypeParts.second != null && Charset.isSupported(contentTypeParts.second)) contentTypeParts.second else null
            if (charsetName == null) {
                charsetName = "UTF-8"
            }
            // A one-element array that readBody fills with the number of valid bytes; the byte
            // array may be longer than that count.
            val iArr = intArrayOf(0)
            httpURLConnection2.getHeaderFields()
            var bArr: ByteArray?
            if (inputStream != null) {
                try {
                    bArr = ResponseBodies.readBody(encoding, -1, inputStream, iArr, null)
                } catch (e: Exception) {
                    try {
                        httpURLConnection2.disconnect()
                    } catch (ignored: Throwable) {
                    }
                    throw e
                }
                // A body with zero valid bytes is treated as no body, so the method returns null,
                // not an empty string.
                if (bArr == null || iArr[0] <= 0) {
                    bArr = null
                }
            } else {
                bArr = null
            }
            if (bArr != null) {
                val i2 = iArr[0]
                // The count is checked against the array size before decoding. Example: if 120
                // valid bytes sit in a 256-byte buffer, only the first 120 are cached and decoded.
                if (i2 > 0 && i2 <= bArr.size) {
                    if (shouldCache) {
                        ResponseBodies.cache(i2, bArr)
                    }
                    result = String(bArr, 0, iArr[0], Charset.forName(charsetName))
                }
            }
        } catch (th: Throwable) {
            // The stack trace is printed, the connection is released in the finally block, and the
            // original throwable then propagates to the caller.
            try {
                th.printStackTrace()
                throw th
            } finally {
                if (httpURLConnection != null) {
                    try {
                        httpURLConnection.disconnect()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
        // Normal completion also disconnects, so the connection is never kept for reuse by this
        // method.
        try {
            httpURLConnection?.disconnect()
        } catch (ignored: Exception) {
        }
        return result
    }

    @JvmStatic
    fun getBitmapAllocationSize(bitmap: Bitmap): Int {
        // A recycled bitmap cannot be measured, so it throws IllegalStateException and returns no
        // fallback value.
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount()
            } catch (e: Exception) {
                // If getAllocationByteCount throws, the size is estimated as width times height
                // times bytes per pixel for the config. Example: a 100 x 50 RGB_565 bitmap gives
                // 5000 * 2 = 10000 bytes; an unknown or null config counts as 4 bytes per pixel.
                val width = bitmap.getWidth()
                val pixelCount = bitmap.getHeight() * width
                val config = bitmap.getConfig()
                return pixelCount * (if (config == Bitmap.Config.ALPHA_8) 1
                else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) 2
                else if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) 8
                else 4)
            }
        } else {
            throw IllegalStateException("Cannot obtain size for recycled bitmap: $bitmap [${bitmap.getWidth()} x ${bitmap.getHeight()}] + ${bitmap.getConfig()}")
        }
    }

    @JvmStatic
    fun getDimenPixelSize(context: Context, id: Int): Int {
        return context.getResources().getDimensionPixelSize(id)
    }

    @JvmStatic
    fun getNetworkType(context: Context): NetworkType {
        try {
            // Looks up the connectivity service by its string name. Any exception in this method,
            // including a failed cast or a missing permission, gives MOBILE.
            val activeNetworkInfo = (context.getSystemService("connectivity") as ConnectivityManager).getActiveNetworkInfo()
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return NetworkType.NONE
            }
            val type = activeNetworkInfo.getType()
            // Type 1 is reported as WIFI. Any type other than 0 is reported as plain MOBILE, and
            // only type 0 goes on to the telephony check.
            if (1 == type) {
                return NetworkType.WIFI
            }
            if (type != 0) {
                return NetworkType.MOBILE
            }
            // Without a telephony service, the type cannot be refined further than MOBILE.
            val telephonyManager = context.getSystemService("phone") as TelephonyManager? ?: return NetworkType.MOBILE
            // The nine listed telephony network type codes map to MOBILE_3G, code 13 maps to
            // MOBILE_4G, and every other code, including unknown ones, maps to MOBILE.
            return if (telephonyManager.networkType != 3 && telephonyManager.networkType != 5 && telephonyManager.networkType != 6 && telephonyManager.networkType != 8 && telephonyManager.networkType != 9 && telephonyManager.networkType != 10 && telephonyManager.networkType != 12 && telephonyManager.networkType != 14 && telephonyManager.networkType != 15) {
                if (telephonyManager.networkType == 13) NetworkType.MOBILE_4G else NetworkType.MOBILE
            } else {
                NetworkType.MOBILE_3G
            }
        } catch (th: Throwable) {
            return NetworkType.MOBILE
        }
    }

    @JvmStatic
    fun isHardwareConfig(config: Bitmap.Config?): Boolean {
        // The API level is checked first, so Bitmap.Config.HARDWARE is read only on API 26 and
        // above; on older devices the result is always false.
        return Build.VERSION.SDK_INT >= 26 && config === Bitmap.Config.HARDWARE
    }

    @JvmStatic
    fun isListEmpty(list: List<*>?): Boolean {
        return list == null || list.size == 0
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val activeNetworkInfo = (context.getSystemService("connectivity") as ConnectivityManager).getActiveNetworkInfo()
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable()
        } catch (e: Exception) {
            return false
        }
    }

    @JvmStatic
    fun checkOverflow(i: Int, i2: Int, z: Boolean, label: String) {
        if (!z) {
            throw ArithmeticException("overflow: $label($i, $i2)")
        }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Throwable) {
            }
        }
    }

    // Delivers the terminal event only if no onNext call is currently in progress.
    @JvmStatic
    fun drainAndCompleteObserver(observerEmitter: io.reactivex.Observer<*>, atomicInteger: AtomicInteger, atomicThrowable: AtomicThrowable) {
        // The counter goes from 0 to 1 only when no emission is running and no terminal event has
        // been sent yet. Because it is incremented in either case, a later call finds it non-zero
        // and does nothing. If an onNext is running, that emitter sees the raised count when it
        // finishes and delivers the terminal event itself.
        if (atomicInteger.getAndIncrement() == 0) {
            val th: Throwable? = atomicThrowable.terminate()
            if (th != null) {
                observerEmitter.onError(th)
            } else {
                observerEmitter.onComplete()
            }
        }
    }

    @JvmStatic
    fun drainAndCompleteSubscriber(subscriber: org.reactivestreams.Subscriber<*>, atomicInteger: AtomicInteger, atomicThrowable: AtomicThrowable) {
        // Uses the same counter protocol as drainAndCompleteObserver, but signals a Reactive
        // Streams Subscriber.
        if (atomicInteger.getAndIncrement() == 0) {
            val th: Throwable? = atomicThrowable.terminate()
            if (th != null) {
                subscriber.onError(th)
            } else {
                subscriber.onComplete()
            }
        }
    }

    // Emits the item, then delivers any terminal event that arrived while emitting.
    @JvmStatic
    fun <T : Any> drainNextObserver(observerEmitter: io.reactivex.Observer<in T>, t: T, atomicInteger: AtomicInteger, atomicThrowable: AtomicThrowable) {
        // The item is dropped when another emission or a terminal event already holds the counter.
        // The get() before compareAndSet skips the atomic write when the counter is clearly busy.
        if (atomicInteger.get() == 0 && atomicInteger.compareAndSet(0, 1)) {
            observerEmitter.onNext(t)
            // A result other than zero means a complete or error call incremented the counter
            // during onNext, so delivering the terminal event falls to this thread.
            if (atomicInteger.decrementAndGet() != 0) {
                val th: Throwable? = atomicThrowable.terminate()
                if (th != null) {
                    observerEmitter.onError(th)
                } else {
                    observerEmitter.onComplete()
                }
            }
        }
    }

    @JvmStatic
    fun <T> drainNextSubscriber(subscriber: org.reactivestreams.Subscriber<in T>, t: T, atomicInteger: AtomicInteger, atomicThrowable: AtomicThrowable) {
        // Uses the same protocol as drainNextObserver, for a Subscriber.
        if (atomicInteger.get() == 0 && atomicInteger.compareAndSet(0, 1)) {
            subscriber.onNext(t)
            if (atomicInteger.decrementAndGet() != 0) {
                val th: Throwable? = atomicThrowable.terminate()
                if (th != null) {
                    subscriber.onError(th)
                } else {
                    subscriber.onComplete()
                }
            }
        }
    }

    @JvmStatic
    fun emitErrorObserver(observerEmitter: io.reactivex.Observer<*>, th: Throwable, atomicInteger: AtomicInteger, atomicThrowable: AtomicThrowable) {
        // addThrowable fails once the AtomicThrowable has been terminated. The error then goes to
        // the global RxJava error handler, because the consumer has already received its final
        // signal.
        if (atomicThrowable.addThrowable(th)) {
            if (atomicInteger.getAndIncrement() == 0) {
                // Errors are combined in the AtomicThrowable. The consumer gets the terminated
                // value only when no onNext is running; otherwise the running emitter delivers it
                // when it finishes.
                observerEmitter.onError(atomicThrowable.terminate())
            }
        } else {
            io.reactivex.plugins.RxJavaPlugins.onError(th)
        }
    }

    @JvmStatic
    fun emitErrorSubscriber(subscriber: org.reactivestreams.Subscriber<*>, th: Throwable, atomicInteger: AtomicInteger, atomicThrowable: AtomicThrowable) {
        if (atomicThrowable.addThrowable(th)) {
            if (atomicInteger.getAndIncrement() == 0) {
                // Same as emitErrorObserver, for a Subscriber.
                subscriber.onError(atomicThrowable.terminate())
            }
        } else {
            io.reactivex.plugins.RxJavaPlugins.onError(th)
        }
    }

    @JvmStatic
    fun parseStringList(str: String, jSONObject: JSONObject): ArrayList<String>? {
        try {
            val optJSONArray = jSONObject.optJSONArray(str)
            // A missing key, a value that is not an array, or an empty array gives null. A
            // non-empty array whose entries are all empty gives an empty list instead.
            if (optJSONArray == null || optJSONArray.length() <= 0) {
                return null
            }
            val length = optJSONArray.length()
            val arrayList = ArrayList<String>(length)
            for (i in 0 until length) {
                val optString = optJSONArray.getString(i)
                // Empty entries are skipped, so the list can be shorter than the JSON array. Any
                // exception during the loop discards the whole result and returns null.
                if (!android.text.TextUtils.isEmpty(optString)) {
                    arrayList.add(optString)
                }
            }
            return arrayList
        } catch (ignored: Exception) {
            return null
        }
    }

    @JvmStatic
    fun parsePatternList(key: String, jSONObject: JSONObject): ArrayList<Pattern>? {
        try {
            val optJSONArray = jSONObject.optJSONArray(key)
            if (optJSONArray == null || optJSONArray.length() <= 0) {
                return null
            }
            val length = optJSONArray.length()
            val arrayList = ArrayList<Pattern>(length)
            for (i in 0 until length) {
                // A single invalid regular expression makes Pattern.compile throw, and the catch
                // then returns null for the whole list, not just for that entry.
                val str = optJSONArray.getString(i)
                if (!android.text.TextUtils.isEmpty(str)) {
                    arrayList.add(Pattern.compile(str))
                }
            }
            return arrayList
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun shrinkHprofFile(file: File, file2: File): File? {
        var file3: File? = null
        try {
            val currentTimeMillis = System.currentTimeMillis()
            MemoryEvents.event("shrink_begin")
            ShrinkManager.getInstance().getConfig().getShrinkConfig()
            // The copy always has the same fixed name in the shrink directory, so each run
            // replaces the previous one.
            val file4 = File(HeapFiles.getInstance().shrinkDir, ".mini.hprof")
            MemoryEvents.event("deepShrink")
            // Deep shrink requires both the config flag and MemoryEvents.isSwitchOn(DeepShrinkTarget.TARGET).
            val z = ShrinkManager.getInstance().getConfig().isDeepShrink() && MemoryEvents.isSwitchOn(DeepShrinkTarget.TARGET)
            if (z) {
                MemoryEvents.event("shrink_deep_begin")
            }
            CloseableUtils.shrink(file, file2, z)
            // Passing true to copyTo overwrites any existing copy from an earlier run.
            file2.copyTo(file4, true)
            ShrinkFlusher.getInstance().flush(5)
            if (z) {
                MemoryEvents.event("shrink_deep_end")
            }
            MemoryEvents.event("shrink_end")
            MemoryEvents.metric(System.currentTimeMillis() - currentTimeMillis, "shrink_time")
            // Sizes are reported in whole kilobytes by integer division; for example, a
            // 10,240,500-byte dump is reported as 10000.
            MemoryEvents.metric(file.length() / 1024L, "origin_size")
            MemoryEvents.metric(file4.length() / 1024L, "shrink_size")
            CommonUtils.logMemoryDebug("shrink hprof file %s, size: %dk to %s, size: %dk, use time:%d", file.getPath(), file.length() / 1024L, file4.getPath(), file4.length() / 1024L, System.currentTimeMillis() - currentTimeMillis)
            // A copy that is missing or has zero length counts as a failure, and the method
            // returns null.
            if (file4.exists() && file4.length() > 0L) {
                file3 = file4
            }
            return file3
        } catch (e: Exception) {
            ErrorReporter.report("shrink failed", e)
            MemoryEvents.event("shrink_error_exception")
            e.printStackTrace()
            return null
        }
    }

}
