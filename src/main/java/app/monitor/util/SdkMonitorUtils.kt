/*
 * Collects app metadata for monitoring uploads, posts payloads over HTTP, and turns raw method
 * trace records into ordered call frames. Getters load values from AppHolder once and cache them
 * in companion fields, where -1 or null means "not loaded yet". getCommonParams builds its map
 * from those getters, and compressAndPost compresses, optionally encrypts and then hands the body
 * to httpRequest. structuredDataToStack decodes trace records into EventKey frames through
 * pushMergeFrame, then rebuilds them as a tree and flattens it depth-first. buildTopMethodSummary,
 * appendStackAndGetMaxDuration and trimStack then read or shrink such frame lists.
 */
package app.monitor.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import com.bytedance.frameworks.core.encrypt.RequestEncryptUtils
import com.bytedance.frameworks.core.encrypt.TTEncryptUtils
import com.bytedance.framwork.core.sdkmonitor.HttpResponseException
import com.bytedance.framwork.core.sdkmonitor.MonitorNetUtil

import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import java.util.zip.Deflater
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import app.exitinfo.FrameComparator
import b8.StackNode
import dh.CloseableUtils
import com.bytedance.crash.util.CrashLog as ByteUtils
import io.ktor.client.request.HttpRequestBuilder
import app.network.CallbackConfig
import ke.DebugTitleBarUpdater
import ke.DrawBehindLambda
import ke.LazyRowContentLambda
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import apm.AppHolder
import okio.FileSystem
import okio.Path
import org.json.JSONObject
import com.bytedance.retrofit2.ConverterFactory
import app.monitor2.AppDebugLog
import app.monitor2.EventKey
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import params.UidProvider
import yb.BaseUrl

/**
 * All behaviour sits in the companion object, so every helper is called statically and the class
 * itself adds nothing to ConverterFactory.
 */
abstract class SdkMonitorUtils : ConverterFactory() {
    companion object {
        /**
         * Must be set before isMainProcess reaches a process name without ':', since that branch
         * reads application.packageName.
         */
        lateinit var application: Application
        lateinit var monitorConfig: CallbackConfig
        @JvmField var processName: String? = null
        /**
         * Null means not computed yet; isMainProcess fills it once and keeps the answer.
         */
        @JvmField var isMainProcess: Boolean? = null
        @JvmField var debugMode: Boolean = false
        @JvmField var channel: String? = null
        /**
         * For versionCode, updateVersionCode and buildNumber, -1 means not loaded; once a getter
         * stores any other value, including 0, it is never reloaded.
         */
        @JvmField var versionCode: Int = -1
        @JvmField var updateVersionCode: Int = -1
        @JvmField var appIdentifier: String? = null
        @JvmField var versionName: String? = null
        @JvmField var appName: String? = null
        @JvmField var startMillis: Long = -1
        @JvmField var buildNumber: Int = -1
        @JvmField var extraInfo: JSONObject? = null
        /**
         * Created on the first getCommonParams call and then reused and updated in place on later
         * calls.
         */
        @JvmField var commonParams: HashMap<Any?, Any?>? = null
        @JvmField var lastSeenMillis: Long = -1
        @JvmField var isTracing: Boolean = false
        @JvmField var isInitialized: Boolean = false
        @JvmField var isEnabled: Boolean = false
        /**
         * Zero or below means unset; getSessionStartMillis replaces it with the current time on
         * first use.
         */
        @JvmField var sessionStartMillis: Long = 0

        @JvmStatic
        fun appendStackAndGetMaxDuration(stack: LinkedList<EventKey>, sb: StringBuilder): Long {
            // Starts at 0, so an empty stack appends nothing and returns 0.
            var maxDescendants: Long = 0
            for (next in stack) {
                sb.append(next.toString())
                sb.append('\n')
                val tx: Long = next.count.toLong()
                if (maxDescendants < tx) {
                    maxDescendants = tx
                }
            }
            return maxDescendants
        }

        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            if (decoder is JsonDecoder) {
                return decoder
            }
            throw IllegalStateException(
                "This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${decoder::class}")
        }

        @JvmStatic
        fun asJsonEncoder(encoder: Encoder): JsonEncoder {
            if (encoder is JsonEncoder) {
                return encoder
            }
            throw IllegalStateException(
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}")
        }

        @JvmStatic
        fun buildTopMethodSummary(
            stack: LinkedList<EventKey>,
            totalStackMs: Long,
        ): String {
            val sb = StringBuilder()
            // Only frames lasting at least 30% of the total count, e.g. with totalStackMs 1000 a
            // frame needs a count of at least 300.
            val threshold = (totalStackMs * 0.3f).toLong()
            val filtered = LinkedList<EventKey>()
            for (entry in stack) {
                if (entry.count >= threshold) {
                    filtered.add(entry)
                }
            }
            // The ordering comes from FrameComparator with argument 2, so whichever frame sorts
            // first becomes the summary.
            Collections.sort(filtered, FrameComparator(2))
            // If no frame reaches the threshold, the first frame of the input stack is used; an
            // empty input leaves the list empty and the result is "".
            if (filtered.isEmpty() && !stack.isEmpty()) {
                filtered.add(stack[0])
            } else if (filtered.size > 1 && filtered.peek().uid == 1048574) {
                // drop the scene root frame when other frames are present
                filtered.removeFirst()
            }
            // Only the uid of the first remaining frame is written, followed by a newline.
            val iterator = filtered.iterator()
            if (iterator.hasNext()) {
                sb.append(iterator.next().uid.toString() + "\n")
            }
            return sb.toString()
        }

        @JvmStatic
        fun compositeOf(first: DrawBehindLambda, second: DrawBehindLambda): DebugTitleBarUpdater {
            return DebugTitleBarUpdater(mutableListOf(first, second))
        }

        @JvmStatic
        fun compositeOfPair(first: DrawBehindLambda, second: DrawBehindLambda): LazyRowContentLambda {
            return LazyRowContentLambda(mutableListOf(first, second))
        }

        @JvmStatic
        fun deleteRecursively(path: Path, fileSystem: FileSystem) {
            // Failures on single children are held back so the loop can still try to delete every
            // other child.
            var firstException: IOException? = null
            val children: List<Path>
            try {
                // A path that does not exist counts as already deleted. Only the contents are
                // removed, not path itself.
                children = fileSystem.list(path)
            } catch (_: FileNotFoundException) {
                return
            }
            for (child in children) {
                try {
                    // Directories are emptied first, because the delete that follows needs an
                    // empty directory.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(child, fileSystem)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    if (firstException == null) firstException = e
                }
            }
            // Only the first failure is rethrown, after all children have been tried.
            if (firstException != null) throw firstException
        }

        @JvmStatic
        fun httpRequest(
            url: String,
            body: ByteArray?,
            contentType: String?,
            contentEncoding: String?,
            method: String,
            doOutput: Boolean,
            isEncryptRequest: Boolean
        ): ByteArray {
            var connection: HttpURLConnection? = null
            var inStream: InputStream? = null
            try {
                val conn: HttpURLConnection
                val headers = LinkedList<Pair<String, String>?>()
                // The encryption helper can return a rewritten URL and add headers to the list;
                // those headers are applied once the connection exists.
                if (isEncryptRequest) {
                    val encryptedUrl: String = RequestEncryptUtils.tryEncryptRequest(url, headers)
                    conn = URL(encryptedUrl).openConnection() as HttpURLConnection
                } else {
                    conn = URL(url).openConnection() as HttpURLConnection
                }
                connection = conn
                if (isEncryptRequest) {
                    for (pair in headers) {
                        if (pair == null) {
                            continue
                        }
                        val key = pair.first
                        val value = pair.second
                        conn.setRequestProperty(key, value)
                    }
                }
                conn.doOutput = doOutput
                if (contentType != null) {
                    conn.setRequestProperty("Content-Type", contentType)
                }
                if (contentEncoding != null) {
                    conn.setRequestProperty("Content-Encoding", contentEncoding)
                }
                // Requesting gzip is why the response is decoded below when the server answers
                // with that encoding.
                conn.setRequestProperty("Accept-Encoding", "gzip")
                conn.setRequestProperty("Version-Code", "1")
                conn.requestMethod = method
                // A null or empty body writes nothing, so the request goes out without a body
                // stream.
                if (body != null && body.isNotEmpty()) {
                    var dos: DataOutputStream? = null
                    try {
                        dos = DataOutputStream(conn.outputStream)
                        dos.write(body)
                        dos.flush()
                    } finally {
                        ByteUtils.closeQuietly(dos)
                    }
                }
                // Any status other than 200, including other 2xx codes, becomes an
                // HttpResponseException that carries the status message.
                val code = conn.responseCode
                if (code != HttpURLConnection.HTTP_OK) {
                    val respMessage = conn.responseMessage
                    throw HttpResponseException(code, respMessage)
                }
                val input = conn.inputStream
                inStream = input
                // The body is gunzipped only when Content-Encoding equals "gzip" in any letter
                // case; a missing header reads the raw bytes.
                val responseEncoding = conn.contentEncoding
                val responseBody = if (TextUtils.isEmpty(responseEncoding) ||
                    !responseEncoding.equals("gzip", ignoreCase = true)) {
                    val bytes = input.readBytes()
                    input.close()
                    bytes
                } else {
                    var gzipInputStream: GZIPInputStream? = null
                    try {
                        gzipInputStream = GZIPInputStream(input)
                        val bytes = gzipInputStream.readBytes()
                        gzipInputStream.close()
                        bytes
                    } finally {
                        ByteUtils.closeQuietly(gzipInputStream)
                    }
                }
                return responseBody
            } finally {
                ByteUtils.closeQuietly(inStream)
                if (connection != null) {
                    try {
                        connection.disconnect()
                    } catch (_: Exception) {
                    }
                }
            }
        }

        @JvmStatic
        fun getAid(): Int {
            // Returns 0 when no config is available.
            return AppHolder.config()?.aid ?: 0
        }

        @JvmStatic
        fun getVersionCodeString(): String? {
            // Double-checked under the class lock; an empty or null name triggers a reload, so a
            // missing config is retried on the next call.
            if (TextUtils.isEmpty(versionName)) {
                synchronized(SdkMonitorUtils::class.java) {
                    if (TextUtils.isEmpty(versionName)) {
                        versionName = AppHolder.config()?.versionName as String?
                    }
                }
            }
            return versionName
        }

        @JvmStatic
        fun getChannel(): String? {
            // A null channel, for example while config is absent, stays null and is retried on
            // each call.
            if (channel == null) {
                synchronized(SdkMonitorUtils::class.java) {
                    if (channel == null) {
                        channel = AppHolder.config()?.channel as String?
                    }
                }
            }
            return channel
        }

        @JvmStatic
        fun getProcessName(): String? {
            if (processName == null) {
                synchronized(SdkMonitorUtils::class.java) {
                    if (processName == null) {
                        processName = AppHolder.processName()
                    }
                }
            }
            return processName
        }

        @JvmStatic
        fun getDeviceId(): String? {
            return AppHolder.config()?.deviceId as String?
        }

        @JvmStatic
        fun getSessionStartMillis(): Long {
            // Not locked, so the first caller's time wins unless calls race.
            if (sessionStartMillis <= 0) {
                sessionStartMillis = System.currentTimeMillis()
            }
            return sessionStartMillis
        }

        @JvmStatic
        fun getBuildNumberString(): String {
            if (buildNumber == -1) {
                synchronized(SdkMonitorUtils::class.java) {
                    if (buildNumber == -1) {
                        // A missing config stores 0, which is then kept because only -1 triggers
                        // loading.
                        buildNumber = AppHolder.config()?.buildNumber ?: 0
                    }
                }
            }
            return buildNumber.toString()
        }

        @JvmStatic
        fun getSessionId(): String? {
            if (TextUtils.isEmpty(appName)) {
                synchronized(SdkMonitorUtils::class.java) {
                    if (TextUtils.isEmpty(appName)) {
                        // An empty value or the literal string "null" falls back to
                        // CloseableUtils.fallbackValue().
                        val name: String? = AppHolder.config()?.appName as String?
                        appName =
                            if (TextUtils.isEmpty(name) || name == "null") CloseableUtils.fallbackValue() else name
                    }
                }
            }
            return appName
        }

        @JvmStatic
        fun getExtraInfo(): JSONObject? {
            if (extraInfo == null) {
                synchronized(SdkMonitorUtils::class.java) {
                    if (extraInfo == null) {
                        extraInfo = AppHolder.config()?.extraInfo as JSONObject?
                    }
                }
            }
            return extraInfo
        }

        @JvmStatic
        fun getStartMillis(): Long {
            // The first call's time becomes the fixed start time for every later call.
            if (startMillis < 0) {
                startMillis = System.currentTimeMillis()
            }
            return startMillis
        }

        @JvmStatic
        fun getUid(): Long {
            // Returns 0 unless both a config and a UidProvider are present.
            if (AppHolder.config() != null) {
                val provider: UidProvider? = AppHolder.uidProvider
                if (provider != null) {
                    return provider.getUid()
                }
            }
            return 0
        }

        @JvmStatic
        fun getVersionCode(): Int {
            if (versionCode == -1) {
                synchronized(SdkMonitorUtils::class.java) {
                    if (versionCode == -1) {
                        // A missing config stores 0, which is kept from then on.
                        versionCode = AppHolder.config()?.versionCode ?: 0
                    }
                }
            }
            return versionCode
        }

        @JvmStatic
        fun isEmptyList(list: List<*>?): Boolean {
            return list == null || list.isEmpty()
        }

        @JvmStatic
        fun isMainProcess(): Boolean {
            if (isMainProcess == null) {
                synchronized(SdkMonitorUtils::class.java) {
                    if (isMainProcess == null) {
                        val name = getProcessName()
                        // Names containing ':' are secondary processes and give false; otherwise
                        // the name must equal the package name, and null gives false.
                        isMainProcess = if (name != null && name.contains(":")) {
                            false
                        } else {
                            name != null && name == application.packageName
                        }
                    }
                }
            }
            return isMainProcess!!
        }

        @JvmStatic
        fun isNetworkConnected(context: Context?): Boolean {
            // A null context or any exception from the connectivity lookup reports the device as
            // offline.
            if (context == null) {
                return false
            }
            try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                return netInfo != null && netInfo.isConnected
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        /** Pushes a frame, folding it into the top frame when it is a repeat of the same method at the same depth. */
        @JvmStatic
        fun pushMergeFrame(stack: LinkedList<EventKey>, frame: EventKey) {
            val top = if (!stack.isEmpty()) stack.peek() else null
            // Merges only when method id and type match and type is non-zero; type 0 frames are
            // always pushed separately.
            if (top != null && top.uid == frame.uid && top.type == frame.type && 0 != frame.type) {
                var count = frame.count
                // Example: top count 40 with an incoming count of 5000 gives the frame 40, the top
                // 80, and top.state rises by one.
                if (count == 5000) {
                    count = top.count
                }
                frame.count = count
                top.state++
                top.count += count
            } else {
                // push adds at the head, so the newest frame is always the one compared next time.
                stack.push(frame)
            }
        }

        @JvmStatic
        fun hasReceiver(context: Context, intent: Intent): Boolean {
            val pm: PackageManager? = context.packageManager
            if (pm != null) {
                // Returns true when at least one receiver matches; a missing PackageManager or a
                // null or empty list gives false.
                val list = pm.queryBroadcastReceivers(intent, 0)
                if (list != null && list.size > 0) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isDebugMode(): Boolean {
            return debugMode
        }

        @JvmStatic
        fun compressAndPost(
            url: String?,
            body: ByteArray?,
            compressTypeStr: MonitorNetUtil.CompressType,
            isEncrypt: Boolean
        ): ByteArray? {
            // A null URL returns null without any request; a null body is sent as an empty array.
            if (url == null) return null
            var currentBody = body ?: ByteArray(0)
            var currentContentEncoding: String? = null
            val originalLength = currentBody.size

            // Bodies of 128 bytes or less are sent uncompressed, e.g. a 100-byte body keeps a null
            // content encoding.
            if (MonitorNetUtil.CompressType.GZIP == compressTypeStr && originalLength > 128) {
                val baos = ByteArrayOutputStream(8192)
                val gzos = GZIPOutputStream(baos)
                try {
                    // If writing to the gzip stream fails, the whole call returns null and nothing
                    // is sent.
                    gzos.write(currentBody)
                } catch (_: Throwable) {
                    gzos.close()
                    return null
                }
                gzos.close()
                currentBody = baos.toByteArray()
                currentContentEncoding = "gzip"
            } else if (MonitorNetUtil.CompressType.DEFLATER == compressTypeStr && originalLength > 128) {
                val baos = ByteArrayOutputStream(8192)
                val deflater = Deflater()
                deflater.setInput(currentBody)
                deflater.finish()
                val buffer = ByteArray(8192)
                // Deflates in 8192-byte chunks until the deflater reports it has finished, then
                // ends it to release native memory.
                while (!deflater.finished()) {
                    val compressedSize = deflater.deflate(buffer)
                    baos.write(buffer, 0, compressedSize)
                }
                deflater.end()
                currentBody = baos.toByteArray()
                currentContentEncoding = "deflate"
            }

            var currentUrl: String = url
            val mimeType = "application/json; charset=utf-8"
            var effectiveMimeType: String? = mimeType

            // Encryption runs on the already compressed body, so Content-Encoding still describes
            // the bytes beneath the encryption.
            if (isEncrypt) {
                val encryptedBody = TTEncryptUtils.encrypt(currentBody, currentBody.size)
                // When encryption returns null, the unencrypted body and JSON type are sent, but
                // httpRequest still runs its URL encryption step.
                if (encryptedBody != null) {
                    // Appended with '&', so the URL is expected to already carry a query string.
                    currentUrl += "&tt_data=a"
                    effectiveMimeType = "application/octet-stream;tt-data=a"
                    currentBody = encryptedBody
                }
                return httpRequest(currentUrl, currentBody, effectiveMimeType, currentContentEncoding, "POST", true, true)
            }
            return httpRequest(currentUrl, currentBody, mimeType, currentContentEncoding, "POST", true, false)
        }

        @JvmStatic
        fun getCommonParams(): Map<Any?, Any?> {
            // The fixed device and app entries are computed once, on the first call only.
            if (commonParams == null) {
                commonParams = HashMap()
                commonParams?.put("aid", getAid().toString())
                commonParams?.put("os", "Android")
                commonParams?.put("device_platform", "android")
                commonParams?.put("os_api", Build.VERSION.SDK_INT.toString() + "")
                commonParams?.put("update_version_code", getUpdateVersionCode().toString())
                commonParams?.put("version_code", getVersionCodeString())
                commonParams?.put("channel", getChannel())
                commonParams?.put("device_model", Build.MODEL)
                commonParams?.put("device_brand", Build.BRAND)
            }
            // device_id is refreshed on every call, and the debug level entry is added once debug
            // mode is on.
            commonParams?.put("device_id", getDeviceId())
            if (isDebugMode()) {
                commonParams?.put("_log_level", "debug")
            }
            try {
                // Copied under AppHolder's class lock, and these entries overwrite any built-in
                // key with the same name; any failure here is ignored.
                val config = synchronized(AppHolder::class.java) {
                    AppHolder.monitorConfig?.commonParams as HashMap<*, *>?
                }
                if (config != null && config.size > 0) {
                    for (entry in config.entries) {
                        commonParams?.put(entry.key, entry.value)
                    }
                }
            } catch (_: Throwable) {
            }
            // Returns the shared map itself, so callers see and can change the same instance later
            // calls return.
            return commonParams!!
        }

        @JvmStatic
        fun getUpdateVersionCode(): Int {
            if (updateVersionCode == -1) {
                synchronized(SdkMonitorUtils::class.java) {
                    if (updateVersionCode == -1) {
                        // A missing config stores 0, which is kept from then on.
                        updateVersionCode = AppHolder.config()?.versionCode ?: 0
                    }
                }
            }
            return updateVersionCode
        }

        @JvmStatic
        fun joinWithHash(array: Array<Any>?): String {
            // Null gives an empty string; e.g. ["a", 1] becomes "a#1", and an element's toString()
            // is used as it is.
            if (array == null) {
                return ""
            }
            val sb = StringBuilder()
            var first = true
            for (item in array) {
                if (first) {
                    first = false
                } else {
                    sb.append("#")
                }
                sb.append(item.toString())
            }
            return sb.toString()
        }

        /**
         * Turns raw method trace records (low 43 bits: timestamp, bits 43..62: method id,
         * top bit: entry flag) into frames, then reorders them as a depth-first call tree.
         */
        @JvmStatic
        fun structuredDataToStack(
            data: LongArray?,
            result: LinkedList<EventKey>,
            endMs: Long
        ) {
            // Null or empty data leaves result as it was.
            if (data == null || data.isEmpty()) return

            val last = data.size - 1
            // The last record's timestamp, or no limit when the last record is 0.
            val threshold = if (data[last] != 0L) data[last] and 0x7FFFFFFFFFFL else Long.MAX_VALUE

            var i = 0
            // Skips leading records whose timestamp is not below that limit.
            while (i < data.size && (data[i] and 0x7FFFFFFFFFFL) >= threshold) {
                i++
            }
            var isValid = false
            val startStack = LinkedList<Long>()
            var depth = 0
            while (i < data.size) {
                val record0 = data[i]
                if (0L == record0) {
                    i++
                    continue
                }
                // Records count only from the first entry of method id 1048574 onward; earlier
                // ones are skipped, and those with ids above 1048000 are logged.
                if (isEntryFlagSet(record0) && 1048574 == extractMethodId(record0)) {
                    isValid = true
                }
                if (!isValid) {
                    if (extractMethodId(record0) > 1048000) {
                        Log.i(
                            "SceneMethodsInfo",
                            String.format(
                                "s2 pass this method[%s], isIn [%b] ",
                                *arrayOf<Any?>(
                                    Integer.valueOf(extractMethodId(record0)),
                                    java.lang.Boolean.valueOf(isEntryFlagSet(record0)))))
                    }
                } else if (isEntryFlagSet(record0)) {
                    // Another entry of id 1048574 discards all still-open entries and restarts
                    // depth at 0.
                    if (extractMethodId(record0).toLong() == 1048574L) {
                        startStack.clear()
                        depth = 0
                    }
                    depth++
                    startStack.push(record0)
                } else {
                    val methodId = extractMethodId(record0)
                    // An exit with no open entry is ignored.
                    if (!startStack.isEmpty()) {
                        val start = startStack.pop().toLong()
                        depth--
                        val eventStack = LinkedList<Long>()
                        eventStack.push(start)

                        var top = start
                        // Pops open entries until one with the exiting method id is found; each
                        // popped entry is kept in eventStack for closing.
                        while (extractMethodId(top) != methodId && !startStack.isEmpty()) {
                            depth--
                            top = startStack.pop().toLong()
                            eventStack.push(top)
                        }
                        // If no match turns up and the search stopped at a 1048574 entry, the
                        // popped entries are pushed back and the exit is ignored.
                        if (extractMethodId(top) != methodId && extractMethodId(top) == 1048574) {
                             for (e in eventStack) startStack.push(e)
                             depth += startStack.size
                             i++
                             continue
                        }
                        // Every popped entry is closed at this exit's time; both times are shifted
                        // by AppDebugLog.startOffset.
                        val fullEventTime = (record0 and 0x7FFFFFFFFFFL) + AppDebugLog.startOffset
                        var frameDepth = depth
                        // Outermost popped entry first, so depth grows inward: with open A, B, C
                        // and an exit of B, B gets depth 1 and C depth 2.
                        while (eventStack.size != 0) {
                            val topStart = eventStack.pop().toLong()
                            val startMs: Long = topStart and 0x7FFFFFFFFFFL
                            val topOffsetStart: Long = startMs + AppDebugLog.startOffset
                            val frameDuration64 = fullEventTime - topOffsetStart
                            // An exit earlier than its entry throws away all frames, leaving
                            // result empty.
                            if (frameDuration64 < 0) {
                                startStack.clear()
                                result.clear()
                                return
                            }
                            val item = EventKey(extractMethodId(topStart), frameDuration64.toInt(), frameDepth, topOffsetStart)
                            pushMergeFrame(result, item)
                            frameDepth++
                        }
                    } else {
                         i++
                         continue
                    }
                }
                i++
            }
            Log.i(
                "SceneMethodsInfo",
                "structuredDataToStack inner, result.size: ${result.size}, ${startStack.size}")

            // methods still open at the end are closed at endMs
            while (!startStack.isEmpty()) {
                // Each entry still open is closed at endMs, with depth equal to the number of
                // entries left beneath it.
                val record0 = startStack.pop().toLong()
                val methodId = extractMethodId(record0)
                val isIn = isEntryFlagSet(record0)
                val curStart: Long = (record0 and 0x7FFFFFFFFFFL) + AppDebugLog.startOffset

                val unit = AppHolder.application

                if (!isIn) {
                    continue
                }

                val count = endMs - curStart
                pushMergeFrame(result, EventKey(methodId, count.toInt(), startStack.size, curStart))
            }

            // result holds the newest-closed frame first, so a parent is met before its children;
            // the tree below uses type as depth.
            val root = StackNode(null, null)
            var nextNode: StackNode? = null
            var count = 0
            val iterator = result.listIterator(0)

            while (true) {
                if (!iterator.hasNext()) {
                    Log.i("SceneMethodsInfo", String.format("[stackToTree] count [%d] ", count))
                    break
                }
                // Stops building if the first frame, or the first after a failed climb, has
                // non-zero depth, which leaves result empty.
                val node = StackNode(iterator.next(), nextNode)
                count++
                if (nextNode == null && (node.item?.type ?: 0) != 0) {
                    val unit = AppHolder.application
                    break
                }

                // Depth 0 frames hang under root; a deeper frame becomes a child of the previous
                // node.
                val type = node.item?.type ?: 0
                if (nextNode != null && type != 0) {
                    if ((nextNode.item?.type ?: 0) >= type) {
                        // For the same or a shallower depth, climbs until it reaches a node no
                        // deeper than this frame and attaches the frame as that node's sibling.
                        while (nextNode != null && (nextNode.item?.type ?: 0) > type) {
                            nextNode = nextNode.parent
                        }
                        // When the climb runs out of nodes, this frame is dropped and nextNode
                        // stays null.
                        if (nextNode == null) continue

                        // A frame whose sibling has no parent is not attached anywhere and is
                        // lost.
                        val parent = nextNode.parent
                        if (parent != null) {
                            node.parent = parent
                            parent.children.addFirst(node)
                        }
                    } else {
                         // addFirst reverses the newest-first order, so children end up in the
                         // order they were called.
                         nextNode.children.addFirst(node)
                    }
                } else {
                    root.children.addFirst(node)
                }
                nextNode = node
            }

            // Rewrites result in preorder: each frame followed by its subtree, with children in
            // their stored order.
            result.clear()
            val stack = LinkedList<StackNode>()
            var current: StackNode? = root
            while (current != null) {
                val item = current.item
                if (item != null) {
                     result.add(item)
                }
                if (current.children.isNotEmpty()) {
                    // Children go on in reverse and pollLast takes the first child next, which
                    // keeps the preorder.
                    for (i2 in current.children.size - 1 downTo 0) {
                        stack.add(current.children[i2])
                    }
                }
                current = stack.pollLast()
            }
        }

        /** Method id stored in bits 43..62 of a trace record. */
        @JvmStatic
        fun extractMethodId(record: Long): Int {
            // shr keeps the sign, so the entry bit spills into the high bits; masking with 20
            // one-bits keeps only the id.
            return (record shr 43).toInt() and 1048575
        }

        /** Top bit of a trace record marks a method entry. */
        @JvmStatic
        fun isEntryFlagSet(record: Long): Boolean {
            // Records with the entry bit set are negative Longs; shr 63 gives -1 for them, and
            // masking with 1 gives 1.
            return ((record shr 63).toInt() and 1) == 1
        }

        @JvmStatic
        fun trimStack(stack: LinkedList<EventKey>, currentClass: BaseUrl) {
            // Keeps at most 30 frames, dropping short frames from the tail first.
            var size = stack.size
            var threshold = 1
            // Each pass removes tail-to-head frames with count below threshold times 5 (5, 10, ...
            // up to 300) and returns once 30 remain.
            while (size > 30) {
                val iterator = stack.listIterator(stack.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous().count < threshold * 5) {
                        iterator.remove()
                        size--
                        if (size <= 30) {
                            return
                        }
                    }
                }
                size = stack.size
                threshold++
                if (threshold > 60) {
                    break
                }
            }
            // If 60 passes still leave more than 30 frames, everything after the first 30 is cut
            // off.
            val t = stack.size
            if (t > 30) {
                val unit = AppHolder.application

                val iterator2 = stack.listIterator(minOf(t, 30))
                while (iterator2.hasNext()) {
                    iterator2.next()
                    iterator2.remove()
                }
            }
        }

        @JvmStatic
        fun onError(th: Throwable?) {
            // A null throwable is replaced by a NullPointerException with an explanatory message.
            val e0 = th ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            val e: Throwable
            // These types are delivered as they are; any other throwable is wrapped in
            // UndeliverableException first.
            if (e0 is OnErrorNotImplementedException ||
                e0 is MissingBackpressureException ||
                e0 is IllegalStateException ||
                e0 is NullPointerException ||
                e0 is IllegalArgumentException ||
                e0 is CompositeException) {
                e = e0
            } else {
                e = UndeliverableException(e0)
            }

            // Printed, then passed straight to the current thread's uncaught-exception handler
            // instead of being thrown.
            e.printStackTrace()
            val currentThread = Thread.currentThread()
            val exceptionHandler = currentThread.uncaughtExceptionHandler
            exceptionHandler.uncaughtException(currentThread, e)
        }

        @JvmStatic
        fun addHeader(builder: HttpRequestBuilder, key: String, value: Any?) {
            // Null values add no header; any other value is sent through its toString().
            if (value != null) {
                builder.headers.append(key, value.toString())
            }
        }

        const val FLAG_NONE = 0
        const val DEFAULT_LEVEL = 0
    }
}
