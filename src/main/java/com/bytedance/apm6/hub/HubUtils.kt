/*
 * Static helpers reached from Java through @JvmStatic, covering four areas: turning ktor
 * URLBuilder state into URL text, posting JSON over HttpURLConnection, choosing
 * kotlinx.serialization serializers at runtime, and small logging, JSON, CPU and link utilities.
 * An upload runs uploadCompressedJson, then uploadWithCompression (optional gzip or deflate and
 * encryption), then sendRequest, which asks UploadState whether to send, writes the body, decodes
 * the reply through readResponseBody and records the outcome. serializerOf and
 * collectionSerializer call each other to walk nested lists, sets, maps and arrays. setPath writes
 * path segments in the form getEncodedPath reads back, and appendUrl assembles the full text using
 * getEncodedPath and getHostWithPort. The file-level Suppress lets this file read members that
 * kotlinx.serialization keeps internal, such as capturedKClass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bytedance.apm6.hub

import android.app.Application
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.bytedance.apm.util.ApmRuntimeUtil
import com.bytedance.common.utility.Logger
import com.bytedance.common.wschannel.StreamWriter
import com.bytedance.crash.monitor.MonitorUtils
import com.bytedance.crash.upload.UploadResponse
import com.bytedance.crash.upload.UploadState
import com.bytedance.crash.util.CrashLog
import com.bytedance.framwork.core.sdkmonitor.MonitorNetUtil as CrashUploader
import com.bytedance.frameworks.core.encrypt.TTEncryptUtils
import com.bytedance.monitor.collector.CollectorManager
import com.bytedance.ttnet.TTNetInit
import device.DeviceStateProvider
import io.mirozo.app.network.melveren.MelveRenDependImpl
import lifecycle2.ActivityLifecycleTracker
import logging.Logger2
import app.monitor.util.SdkMonitorUtils
import registry.ServiceRegistry as ServiceManager
import app.network.CallbackConfig
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FilterOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.zip.Deflater
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.net.ssl.SSLContext
import kotlin.reflect.KClass
import io.ktor.http.ROOT_PATH
import io.ktor.http.URLBuilder
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import kotlinx.io.unsafe.UnsafeBufferOperations
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import org.commonmark.ext.gfm.tables.TableCell
import org.json.JSONObject

abstract class HubUtils {
    companion object {
        /**
         * Port value that getHostWithPort treats as "no port set", so nothing is printed for it.
         */
        const val UNSET: Int = 0

        @JvmField
        @Volatile
        var enabled: Boolean = false


        /**
         * Splits a raw path string into encoded segments; a leading slash yields an empty first
         * segment, so "/a/b" becomes ["", "a", "b"], which getEncodedPath joins back to "/a/b".
         */
        @JvmStatic
        fun setPath(urlBuilder: URLBuilder, value: String) {
            urlBuilder.encodedPathSegments = (
                when {
                    value.isBlank() -> emptyList()
                    // A lone slash maps to ktor's root path rather than splitting into two empty
                    // segments, and a blank value clears the path entirely.
                    value == "/" -> ROOT_PATH
                    else -> value.split('/').toMutableList()
                }
            )
        }







    @JvmStatic
    fun appendUrl(urlBuilder: URLBuilder, builder: StringBuilder) {
        with(urlBuilder) {
            val visibleScheme = protocol.name
            builder.append(visibleScheme)
            when (visibleScheme) {

                "mailto" -> {
                    // User info comes out as "user@" or "user:password@"; the password is written
                    // only when a user is present.
                    fun createUserInfo(): String = buildString {
                        if (encodedUser != null) {
                            append(encodedUser)
                            if (encodedPassword != null) append(':').append(encodedPassword)
                            append("@")
                        }
                    }
                    val dest = host
                    val ui = createUserInfo()
                    builder.append(":").append(ui).append(dest)
                }
                "tel" -> builder.append(":").append(host)
                "data" -> builder.append(":").append(host)
                "file" -> {
                    val host = host
                    val pathValue = getEncodedPath(urlBuilder)
                    builder.append("://")
                    builder.append(host)
                    if (!pathValue.startsWith('/')) {
                        builder.append('/')
                    }
                    builder.append(pathValue)
                }
                "about" -> builder.append(":").append(host)

                else -> {
                    // Authority comes from getHostWithPort, which omits the port when it matches
                    // the scheme default.
                    builder.append("://")
                    builder.append(getHostWithPort(urlBuilder))

                    val pathValue = getEncodedPath(urlBuilder)
                    val pathQuery = encodedParameters
                    val trailingQuery = trailingQuery
                    // A blank path adds nothing, so no lone slash is written before the query.
                    if (pathValue.isNotBlank() && !pathValue.startsWith("/")) {
                        builder.append('/')
                    }
                    builder.append(pathValue)
                    // A "?" is written when parameters exist, or when trailingQuery asks for a
                    // bare "?" with no parameters.
                    if (!pathQuery.isEmpty() || trailingQuery) {
                        builder.append("?")
                    }

                    // a parameter without values is written as its bare key
                    pathQuery.entries()
                        .flatMap { (key, values) ->
                            if (values.isEmpty()) listOf(key to null) else values.map { key to it }
                        }
                        .joinTo(builder, "&") { (key, value) ->
                            if (value == null) key else "$key=$value"
                        }
                    // Fragment is added only in this general branch; the special schemes above
                    // drop it.
                    if (encodedFragment.isNotEmpty()) {
                        builder.append('#').append(encodedFragment)
                    }
                }
            }
        }
    }

    /**
     * Returns false for an empty url or when CrashLog.isEmpty reports the json empty; otherwise
     * sends it gzip-compressed with encryption requested, and reports isSuccess of the response,
     * turning any thrown error into false after logging it.
     */
    @JvmStatic
    fun uploadCompressedJson(url: String?, json: JSONObject?): Boolean {
        if (TextUtils.isEmpty(url) || CrashLog.isEmpty(json)) {
            return false
        }
        try {
            val headerJsonBytes = json!!.toString().toByteArray()
            val result = uploadWithCompression(
                url, headerJsonBytes, CrashUploader.CompressType.GZIP, true
            )
            return result.isSuccess()
        } catch (throwable: Throwable) {
            CrashLog.logThrowable(throwable)
            return false
        }
    }

    /**
     * Performs one HTTP request and always returns an UploadResponse instead of throwing: 213 or
     * 214 when UploadState refuses to send, 207 for any thrown error or a non-200 reply, and for a
     * 200 reply an object filled from the parsed JSON body.
     */
    @JvmStatic
    fun sendRequest(
        url: String?, body: ByteArray?, compressType: String?, requestMethod: String,
        doOutput: Boolean, requestEncrypted: Boolean
    ): UploadResponse {
        CrashLog.tagInfo("CustomException", "executeRequest:upload:$url")

        var urlConnection: HttpURLConnection? = null

        try {
            SSLContext.getInstance("TLS").init(null, null, null)
        } catch (ignored: Throwable) {

        }

        var out: DataOutputStream? = null
        try {
            val realUrl = URL(url)

            // UploadState decides per URL whether sending is allowed now; a negative interval
            // returns 213 and a positive one 214, both without opening a connection.
            val interval = UploadState.checkUploadLimit(realUrl)

            if (interval < 0) {
                return UploadResponse(213)
            }

            if (interval > 0) {
                return UploadResponse(214)
            }

            urlConnection = realUrl.openConnection() as HttpURLConnection
            urlConnection.doOutput = doOutput
            // Content-Type reflects the requestEncrypted flag the caller passes, not the body
            // bytes themselves.
            if (requestEncrypted) {
                urlConnection.setRequestProperty(
                    "Content-Type", "application/octet-stream;tt-data=a"
                )
            } else {
                urlConnection.setRequestProperty(
                    "Content-Type", "application/json; charset=utf-8"
                )
            }
            // Content-Encoding is set only when the caller compressed the body, while
            // Accept-Encoding gzip lets readResponseBody receive a compressed reply.
            if (compressType != null) urlConnection.setRequestProperty(
                "Content-Encoding", compressType
            )
            urlConnection.setRequestProperty("Accept-Encoding", "gzip")

            urlConnection.requestMethod = requestMethod

            // A null or empty body skips writing; the stream is closed in finally even when the
            // write fails.
            if (body != null && body.isNotEmpty()) {
                try {
                    out = DataOutputStream(urlConnection.outputStream)
                    out.write(body)
                    out.flush()
                } finally {
                    CrashLog.closeQuietly(out)
                }
            }

            // Reading responseCode makes the connection send the request and wait for the status
            // line.
            val responseCode = urlConnection.responseCode
            val result = UploadResponse(0)
            result.responseCode = responseCode
            result.headers = urlConnection.headerFields

            if (responseCode == HttpURLConnection.HTTP_OK) {
                val responseBody = readResponseBody(urlConnection)
                var json: JSONObject = JSONObject()

                // When the body is null or not JSON, the exception is swallowed and json stays an
                // empty object, so parseJson still runs with that empty object.
                try {
                    json = JSONObject(String(responseBody!!))
                } catch (ignored: Throwable) {

                }

                CrashLog.tagInfo("CustomException", "uploadEvent:upload:$json")
                result.parseJson(json)
                result.body = responseBody

                UploadState.saveResult(realUrl, result)
            } else {
                // A non-200 result is saved before its errorCode is set to 207.
                UploadState.saveResult(realUrl, result)
                result.errorCode = 207
            }
            return result
        } catch (e: Throwable) {
            // Any failure, including a malformed URL, is printed and mapped to code 207.
            CrashLog.printThrowable(e)
            return UploadResponse(207)
        } finally {
            // The connection is disconnected on every path, including the early 213 and 214
            // returns, where it is still null.
            try {
                urlConnection?.disconnect()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Optionally compresses and encrypts the payload, then posts it via sendRequest; a null url or
     * payload returns 201, and a failed gzip write returns 202.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun uploadWithCompression(
        urlParam: String?,
        headerJson: ByteArray?,
        compressType: CrashUploader.CompressType,
        encryptHeader: Boolean
    ): UploadResponse {
        var url = urlParam
        var headerJsonBytes = headerJson
        if (url == null || headerJsonBytes == null) {
            return UploadResponse(201)
        }

        val len = headerJsonBytes.size
        var compressTypeStr: String? = null

        // gzip
        if (CrashUploader.CompressType.GZIP == compressType && len > 128) {
            // Only payloads longer than 128 bytes are compressed; shorter ones keep
            // compressTypeStr null, so sendRequest sends no Content-Encoding header.
            val os = ByteArrayOutputStream(8192)
            val writer = GZIPOutputStream(os)
            // On a write failure the stream is closed and the payload becomes null, which leads to
            // the 202 return below.
            headerJsonBytes = try {
                writer.write(headerJsonBytes)
                headerJsonBytes
            } catch (e: Throwable) {
                try {
                    CrashLog.logThrowable(e)
                } finally {
                    writer.close()
                }
                null
            }
            // Closing the gzip stream writes its trailer, so the buffer must be read only after
            // close.
            if (headerJsonBytes != null) {
                writer.close()
                headerJsonBytes = os.toByteArray()
            }
            compressTypeStr = "gzip"
        } // deflate
        else if (CrashUploader.CompressType.DEFLATER == compressType && len > 128) {
            val os = ByteArrayOutputStream(8192)
            val writer = Deflater()
            writer.setInput(headerJsonBytes)
            writer.finish()

            val buffer = ByteArray(8192)
            // Deflate output is drained in 8192-byte chunks until finished; end() then releases
            // the native compressor memory.
            while (!writer.finished()) {
                val byteCount = writer.deflate(buffer)
                os.write(buffer, 0, byteCount)
            }

            writer.end()

            compressTypeStr = "deflate"
            headerJsonBytes = os.toByteArray()
        }

        if (headerJsonBytes == null) {
            return UploadResponse(202)
        }

        // Encryption runs on the already compressed bytes.
        var realBytes: ByteArray? = if (encryptHeader) {
            TTEncryptUtils.encrypt(headerJsonBytes, headerJsonBytes.size)
        } else {
            null
        }
        // When encryption yields bytes, a tt_data=a marker is added to the URL with the right
        // separator: a URL ending in "p" gets "?tt_data=a", one ending in "p?x=1" gets
        // "&tt_data=a".
        if (realBytes != null) {
            var queryParam = ""
            if (TextUtils.isEmpty(URL(url).query)) {
                // 之前的地址已经有了“？” 不要追加 “？”
                if (!url.endsWith("?")) {
                    queryParam = "?"
                }
            } else {
                if (!url.endsWith("&")) {
                    queryParam = "&"
                }
            }

            // 拼接加密参数
            queryParam += "tt_data=a"
            url += queryParam
        } else {
            // Without encrypted bytes, the compressed or raw payload is sent as it is.
            realBytes = headerJsonBytes
        }

        return sendRequest(url, realBytes, compressTypeStr, "POST", true, encryptHeader)
    }

    /** Samples CPU time over 360 ms and returns the usage averaged over the CPU cores. */
    @JvmStatic
    fun measureCpuUsage(): Double {
        // Elapsed wall time is measured around the sleep rather than assumed to be 360 ms, so an
        // interrupted sleep still divides by the real interval.
        val startTimeMillis = System.currentTimeMillis()

        CollectorManager.getInstance()
        val startCpuTimeMillis: Long = ApmRuntimeUtil.getCpuTime()

        try {
            Thread.sleep(360)
        } catch (e: InterruptedException) {
        }

        CollectorManager.getInstance()
        val endCpuTimeMillis: Long = ApmRuntimeUtil.getCpuTime()
        val endTimeMillis = System.currentTimeMillis()
        // Example: CPU time rising by 90 over 360 ms on 4 cores gives 90 × 1000 / 360 / 4 = 62.5.
        return (endCpuTimeMillis.toDouble() - startCpuTimeMillis) * 1000.0 / (endTimeMillis - startTimeMillis) / ApmRuntimeUtil.getCpuCoreCount()
    }


    /**
     * Accepts only https links whose host is the app-link host (the same test as isAppLink) and
     * rewrites them to the app's custom scheme; other links and parse errors give null with a log
     * entry.
     */
    @JvmStatic
    fun convertAppLinkToDeepLink(appLink: String): String? {
        return try {
            val uri = Uri.parse(appLink)
            if (uri.scheme == "https" && uri.host == "applink.example") {
                val path = uri.path ?: ""
                val query = uri.query

                // Build deeplink: sampleapp://path?query
                val deeplinkBuilder = StringBuilder("sampleapp://")
                // The path loses its leading slash and the query is kept, so path "/item/5" with
                // query "id=2" becomes "item/5?id=2" after the custom scheme prefix.
                deeplinkBuilder.append(path.removePrefix("/"))

                if (!query.isNullOrEmpty()) {
                    deeplinkBuilder.append("?").append(query)
                }

                val result = deeplinkBuilder.toString()
                Logger2.info("DeepLinkUtils", "Converted applink to deeplink: $appLink -> $result", null)
                result
            } else {
                Logger2.warn("DeepLinkUtils", "Invalid applink format: $appLink", null)
                null
            }
        } catch (e: Exception) {
            Logger2.error("DeepLinkUtils", "Failed to convert applink to deeplink: $appLink", e)
            null
        }
    }

    /**
     * Formats only when the tag is loggable at DEBUG, so disabled logging skips the String.format
     * work.
     */
    @JvmStatic
    fun logDebug(tag: String, format: String, arg: Any?) {
        val tagName = getLogTag(tag)
        if (Log.isLoggable(tagName, Log.DEBUG)) {
            Log.d(tagName, String.format(format, arg))
        }
    }

    /**
     * Tag goes through getLogTag, so it carries the same prefix and length limit as logDebug.
     */
    @JvmStatic
    fun logError(tag: String, msg: String, tr: Exception) {
        val tagName = getLogTag(tag)
        if (Log.isLoggable(tagName, Log.ERROR)) {
            Log.e(tagName, msg, tr)
        }
    }


    /**
     * Picks one element serializer for a collection: null elements are skipped when choosing, and
     * different element types make error() throw an IllegalStateException; for example [1, null]
     * gives a nullable Int serializer, while [1, "a"] throws.
     */
    @JvmStatic
    fun collectionSerializer(coll: Collection<*>, module: SerializersModule): KSerializer<*> {
        // Deduplication is by serialName, so two classes sharing a serial name count as one type.
        val serializers = coll.filterNotNull().map {
            serializerOf(it, module)
        }.distinctBy { it.descriptor.serialName }
        if (serializers.size > 1) {
            error("Serializing collections of different element types is not yet supported. " +
                    "Selected serializers: ${serializers.map { it.descriptor.serialName }}")
        }
        // an all-null or empty collection falls back to String
        @Suppress("UNCHECKED_CAST")
        val serializer = (serializers.singleOrNull() ?: String.serializer()) as KSerializer<Any>
        // If contains at least one null, then result is a nullable serializer
        if (!serializer.descriptor.isNullable && coll.any { it == null }) {
            return serializer.nullable
        }
        return serializer
    }


    /**
     * Builds "user:password@host:port"; the port is printed only when it is set and differs from
     * the scheme default, so http on 8080 gives "host:8080", while https on 443 gives just "host".
     */
    @JvmStatic
    fun getHostWithPort(urlBuilder: URLBuilder): String = buildString {
        fun createUserInfo(): String = buildString {
            val user = urlBuilder.encodedUser
            val password = urlBuilder.encodedPassword
            if (user != null) {
                append(user)
                if (password != null) append(':').append(password)
                append("@")
            }
        }

        append(createUserInfo())
        append(urlBuilder.host)

        if (urlBuilder.port != UNSET && urlBuilder.port != urlBuilder.protocol.defaultPort) {
            append(":").append(urlBuilder.port.toString())
        }
    }

    /**
     * Returns the class captured by the descriptor, or null when it carries none.
     */
    @JvmStatic
    fun SerialDescriptor.toKClass(): KClass<*>? {
        return capturedKClass
    }

    /**
     * Reverses setPath: no segments give "", a single empty segment gives "/", and ["", "a"] joins
     * to "/a".
     */
    @JvmStatic
    fun getEncodedPath(urlBuilder: URLBuilder): String {
        val tmp = urlBuilder.encodedPathSegments
        return when (tmp.size) {
            0 -> ""
            1 -> if (tmp.first().isEmpty()) "/" else tmp.first()
            else -> tmp.joinToString(separator = "/")
        }
    }


    /**
     * Returns the last value a progression from start toward end with this step actually reaches.
     * Example: start 1, end 9, step 3 gives endMod 0, startMod 1, diff 2, so 7. For start 10, end
     * 1, step -4: startMod 2, endMod 1, diff 1, so 2.
     */
    @JvmStatic
    fun progressionLastElement(start: Int, end: Int, step: Int): Int {
        // Each remainder is shifted into 0 until step, so negative bounds give the same result as
        // positive ones.
        if (step > 0) {
            if (start < end) {
                val endMod = (end % step).let { if (it < 0) it + step else it }
                val startMod = (start % step).let { if (it < 0) it + step else it }
                val diff = ((endMod - startMod) % step).let { if (it < 0) it + step else it }
                return end - diff
            }
        } else if (step < 0) {
            if (start > end) {
                val n = -step
                val startMod = (start % n).let { if (it < 0) it + n else it }
                val endMod = (end % n).let { if (it < 0) it + n else it }
                val diff = ((startMod - endMod) % n).let { if (it < 0) it + n else it }
                return end + diff
            }
        } else {
            throw IllegalArgumentException("Step is zero.")
        }

        // An empty progression (start past end for the step's direction) returns end unchanged.
        return end
    }

    @JvmStatic
    fun readResponseBody(connection: HttpURLConnection): ByteArray? {
        var inputStream: InputStream? = null
        try {
            inputStream = connection.inputStream
            // The reply is gunzipped only when its Content-Encoding is gzip, case-insensitively;
            // any read error yields null, and the raw stream is closed on every path.
            return if ("gzip".equals(connection.contentEncoding, ignoreCase = true)) {
                var gzipStream: GZIPInputStream? = null
                try {
                    gzipStream = GZIPInputStream(inputStream)
                    StreamWriter.readAll(gzipStream)
                } finally {
                    CrashLog.closeQuietly(gzipStream)
                }
            } else {
                StreamWriter.readAll(inputStream)
            }
        } catch (e: Exception) {
            return null
        } finally {
            CrashLog.closeQuietly(inputStream)
        }
    }

    /**
     * Adds the "TRuntime." prefix; before API 26 the result is cut to 23 characters, so a
     * 13-character tag still fits but longer ones are truncated.
     */
    @JvmStatic
    fun getLogTag(tag: String): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            "TRuntime.$tag"
        } else {
            // tags are limited to 23 characters before API 26
            val baseTag = "TRuntime.$tag"
            if (baseTag.length > 23) baseTag.substring(0, 23) else baseTag
        }
    }


    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun serializerOf(
        element: Any?, module: SerializersModule
    ): KSerializer<Any> {
        // Null gets a nullable String serializer; lists and sets wrap the serializer
        // collectionSerializer picks for their elements, so nested collections recurse through
        // both methods.
        return when (element) {
            null -> String.serializer().nullable
            is List<*> -> ListSerializer(collectionSerializer(element, module))
            is Array<*> -> {
                // the first element decides the serializer
                element.firstOrNull()?.let { serializerOf(it, module) } ?: ListSerializer(String.serializer())
            }
            is Set<*> -> SetSerializer(collectionSerializer(element, module))
            is Map<*, *> -> {
                // Keys and values are resolved separately, so each side must hold a single type.
                val kSerial = collectionSerializer(element.keys, module)
                val vSerial = collectionSerializer(element.values, module)
                MapSerializer(kSerial, vSerial)
            }
            else -> {
                // Contextual registrations in the module win; otherwise the class's own generated
                // serializer is used, which throws for classes without one.
                module.getContextual(element::class, emptyList()) ?: element::class.serializer()
            }
        } as KSerializer<Any>
    }


    /**
     * Returns false rather than throwing when parsing fails.
     */
    @JvmStatic
    fun isAppLink(url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            uri.scheme == "https" && uri.host == "applink.example"
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Returns the non-empty strings of the array under key; a missing or empty array, a null json
     * or any exception gives null rather than an empty list.
     */
    @JvmStatic
    fun optStringList(
        key: String, json: JSONObject?
    ): ArrayList<String?>? {
        try {
            val arr = json!!.optJSONArray(key)
            if (arr == null || arr.length() == 0) {
                return null
            }
            val list = ArrayList<String?>(arr.length())
            var i = 0
            val len = arr.length()
            while (i < len) {
                val item = arr.getString(i)
                if (!TextUtils.isEmpty(item)) {
                    list.add(item)
                }
                i++
            }
            return list
        } catch (ignored: Exception) {
        }
        return null
    }


    /**
     * Collects the keys of the object under key whose value reads as the integer 1; any exception,
     * including a null json, gives null.
     */
    @JvmStatic
    fun optTrueKeys(
        key: String, json: JSONObject?
    ): ArrayList<String?>? {
        try {
            val jsonObject = json!!.optJSONObject(key)
            if (!org.slf4j.helpers.i.o(jsonObject)) {
                val list = ArrayList<String?>()
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val k = keys.next()
                    // optInt yields 0 for absent or non-numeric values, so only values reading as
                    // 1 are kept.
                    val value = jsonObject.optInt(k)
                    if (value == 1) {
                        list.add(k)
                    }
                }
                return list
            }
        } catch (ignored: Exception) {
        }
        return null
    }


    /** Hands the readable bytes of the head segment to [block] and skips what it consumed. */
    @OptIn(InternalIoApi::class, kotlinx.io.UnsafeIoApi::class)
    @JvmStatic
    fun Source.readFromBuffer(block: (ByteBuffer) -> Unit) {
        val buffer = this.buffer
        // An empty source is rejected before reading, so block always sees at least one byte.
        if (buffer.exhausted()) throw IllegalArgumentException("Buffer is empty")

        // The ByteBuffer shares the head segment's array, so block sees its bytes without a copy, and
        // anything it writes changes the buffered data; what it read is then consumed.
        UnsafeBufferOperations.readFromHead(buffer) { data, pos, limit ->
            val readBuffer = ByteBuffer.wrap(data, pos, limit - pos)
            block(readBuffer)
            // Consumption is measured by how far block advanced the ByteBuffer position from the
            // segment start, and the count returned tells readFromHead how many bytes to drop.
            val readCount = readBuffer.position() - pos
            if (readCount < 0) throw IllegalStateException("Returned negative read bytes count")
            if (readCount > limit - pos) throw IllegalStateException("Returned too many bytes")
            readCount
        }
    }


    /**
     * Reads the whole reader in 8192-char chunks until read returns -1; the reader is left open
     * for the caller to close.
     */
    @JvmStatic
    fun Reader.readerToString(): String {
        val sw = StringWriter()
        val buf = CharArray(8192)
        var n = read(buf)
        while (n >= 0) {
            sw.write(buf, 0, n)
            n = read(buf)
        }
        return sw.toString()
    }


    /**
     * Resolves a serializer for a ktor TypeInfo, trying the full type only for generic types, then
     * module contextual serializers, then the class serializer, and making the last two nullable
     * when the type is marked nullable.
     */
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun serializerForType(
        module: SerializersModule, typeInfo: TypeInfo
    ): KSerializer<*> {
        val kClass = typeInfo.type as KClass<Any>
        val kType = typeInfo.kotlinType
        // Types without arguments skip the full-type lookup and go straight to contextual and
        // class lookups.
        if (kType != null) {
            // types with arguments are looked up by their full type first
            val typed = if (kType.arguments.isEmpty()) null else module.serializerOrNull(kType)
            if (typed != null) {
                return typed
            }
        }
        // A contextual serializer comes without nullability, so it is wrapped here when the type
        // is marked nullable.
        val contextual = module.getContextual(kClass, emptyList())
        if (contextual != null) {
            return if (kType != null && kType.isMarkedNullable) contextual.nullable else contextual
        }
        val serializer = kClass.serializer()
        return if (kType != null && kType.isMarkedNullable) serializer.nullable else serializer
    }


    }

}
