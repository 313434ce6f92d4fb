@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bytedance.apm6.hub

import android.app.Application
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import apmlog.ApmLogger
import apmlogimpl.DefaultLogger
import appcontext.AppContextHolder
import com.bytedance.apm.util.ApmRuntimeUtil
import com.bytedance.common.utility.Logger
import com.bytedance.common.wschannel.StreamWriter
import com.bytedance.crash.monitor.MonitorUtils
import com.bytedance.crash.upload.CrashUploader
import com.bytedance.crash.upload.UploadResponse
import com.bytedance.crash.upload.UploadState
import com.bytedance.crash.util.CrashLog
import com.bytedance.frameworks.core.encrypt.TTEncryptUtils
import com.bytedance.monitor.collector.CollectorManager
import com.bytedance.ttnet.TTNetInit
import configs.InternalConfig
import device.DeviceStateProvider
import events.EventBus
import io.mirozo.app.network.melveren.MelveRenDependImpl
import lifecycle2.ActivityLifecycleTracker
import logging.Logger2
import app.monitor.util.SdkMonitorUtils
import multipart.ApmInstance
import process.AppHolder
import provider.ConfigProvider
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
import kotlinx.io.InternalIoApi
import kotlinx.io.Source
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

/**
 * The rest of HubUtils: the members R8 merged into it from the APM and crash SDKs (uploads,
 * settings parsing, CPU sampling) and from library code (Ktor URL building, kotlinx-serialization
 * and kotlinx-io helpers by their obfuscated names). They join HubUtils when those compile.
 */
abstract class HubUtils {
    companion object {
        @JvmStatic
        fun setPath(urlBuilder: je.h0_2, value: String) {
            urlBuilder.d(
                when {
                    // "/a/b" splits into ["", "a", "b"] with a leading empty segment, and "a//b"
                    // keeps its empty middle segment.
                    value.isBlank() -> emptyList()
                    value == "/" -> je.i0_2.a
                    else -> value.split('/').toMutableList()
                }
            )
        }

    @JvmStatic
    fun buildRegex(c: ke.c, seq: Int, inListRange: Boolean): com.bytedance.crash.anr.i {
        when {
            c is ke.h_2 -> {
                // Regex.escape quotes c.a, so regex metacharacters in it match literally.
                val regex = Regex.escape(c.a)
                return com.bytedance.crash.anr.i(regex, 0, 6)
            }
            c is ke.f -> {
                return com.bytedance.crash.anr.i("\\d", 0, 6)
            }
            c is ke.b -> {
                // Inside a list range, numbering starts one past seq, and forwardCount removes
                // that extra one again. With seq 5 and children that each add 0, the count is 0
                // either way.
                var currentStart = if (inListRange) seq + 1 else seq
                return c.a().foldIndexed(StringBuilder()) { index, regexBuilder, e ->
                    val built = buildRegex(e, currentStart, true)
                    if (index != 0 && c is ke.d_2) {
                        // alternatives are separated by '|'
                        regexBuilder.append("|")
                    }
                    regexBuilder.append(built.c)
                    // Each child's b advances the start for the next child, so later children are
                    // numbered after the positions taken by earlier ones.
                    currentStart += built.b
                    regexBuilder
                }.let {
                    val forwardCount = currentStart - seq
                    val forCurrentCharacter =
                        if (inListRange) forwardCount - 1
                        else forwardCount
                    val regexString = it.toString()
                    com.bytedance.crash.anr.i(regexString, forCurrentCharacter, inListRange)
                }
            }
            c is ke.a_2 -> {
                if (c !is ke.a_2) {
                    error("Unsupported simple grammar element: $c")
                }
                val inner = buildRegex(c.a, seq, true)

                val regexStr = inner.c + '+'

                return com.bytedance.crash.anr.i(regexStr, inner.b, 4)
            }
            c is ke.e -> {
                return com.bytedance.crash.anr.i("[" + c.a + "-" + c.b + "]", 0, 6)
            }
            else -> throw IllegalStateException("Unsupported grammar element: $c")
        }
    }

    @JvmStatic
    fun uploadAlogFiles(
        url: String, aid: Int, deviceId: String, processName: String, logFiles: ArrayList<String>
    ): Boolean {
        val apmInstance: ApmInstance
        try {
            apmInstance = ApmInstance(url, false)

            apmInstance.addFormField("aid", aid.toString(), false)
            apmInstance.addFormField("device_id", deviceId, false)
            apmInstance.addFormField("os", "Android", false)
            apmInstance.addFormField("process_name", processName, false)

            for (fullPath in logFiles) {
                val file = File(fullPath)
                // Paths that do not exist are skipped silently.
                if (file.exists()) {
                    val map: MutableMap<String, String> = HashMap()
                    map["logtype"] = "alog"
                    map["scene"] = "npth"

                    apmInstance.addFilePart(file.name, map)

                    // copy the file content into the multipart body
                    val writer = apmInstance.writer as StreamWriter
                    val input = FileInputStream(file)
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) {
                            break
                        }
                        (writer.out as FilterOutputStream).write(buffer, 0, read)
                    }
                    // After each file's bytes, CRLF is written, which multipart requires before
                    // the next boundary.
                    input.close()
                    (writer.out as FilterOutputStream).write("\r\n".toByteArray())
                }
            }

            apmInstance.finish("alog")
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        try {
            val result = apmInstance.execute().json
            if (result != null) {
                // Success needs errno 200 in the response JSON. A missing errno reads as -1.
                return result.optInt("errno", -1) == 200
            }
        } catch (e: Exception) {
            return false
        }

        return false
    }

    @JvmStatic
    fun uploadCrashWithAttachments(
        crashType: String, uploadUrl: String, headerJson: String, attachments: List<File>
    ): UploadResponse {
        CrashLog.info("upload crashType $crashType")
        CrashLog.info("upload url $uploadUrl")

        for (attachment in attachments) {
            CrashLog.info("upload attachments " + attachment.getAbsolutePath())
        }

        var apmInstance: ApmInstance
        try {
            val realUrl = URL(uploadUrl)
            // As in sendRequest, a negative interval returns 213 and a positive one 214, with no
            // request made.
            val interval = UploadState.checkUploadLimit(realUrl)

            if (interval < 0) {
                return UploadResponse(213)
            }

            if (interval > 0) {
                return UploadResponse(214)
            }


            apmInstance = ApmInstance(MonitorUtils.appendCommonParams(uploadUrl), true)
            apmInstance.addFormField("json", headerJson, true)
            apmInstance.addFiles(attachments)
            apmInstance.finish(crashType)

            val response = apmInstance.execute()
            CrashLog.tagInfo("NPTH-CrashUpload", "uploadCrashLogWithAttachment:$crashType success")
            return response

        } catch (e1: IOException) {
            // Only IOException maps to 207, and other exceptions reach the caller.
            e1.printStackTrace()
            CrashLog.error("err upload crash log $e1")
        }
        return UploadResponse(207)
    }

    @JvmStatic
    fun uploadCompressedJson(url: String?, json: JSONObject?): Boolean {
        // A null or empty url or json returns false with no request. The body is always
        // gzip-compressed when large enough, and encryption is always requested.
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

    @JvmStatic
    fun appendUrl(urlBuilder: je.h0_2, builder: StringBuilder) {
        with(urlBuilder) {
            val visibleScheme = c().name
            builder.append(visibleScheme)
            // mailto, tel, data and about are written as scheme:rest, with no "//", query or
            // fragment.
            when (visibleScheme) {

                "mailto" -> {
                    fun createUserInfo(): String = buildString {
                        if (e_2 != null) {
                            append(e_2)
                            if (f != null) append(':').append(f)
                            append("@")
                        }
                    }
                    val dest = a
                    val ui = createUserInfo()
                    builder.append(":").append(ui).append(dest)
                }
                "tel" -> builder.append(":").append(a)
                "data" -> builder.append(":").append(a)
                "file" -> {
                    val host = a
                    val pathValue = getEncodedPath(urlBuilder)
                    builder.append("://")
                    builder.append(host)
                    if (!pathValue.startsWith('/')) {
                        builder.append('/')
                    }
                    builder.append(pathValue)
                }
                "about" -> builder.append(":").append(a)

                else -> {
                    builder.append("://")
                    builder.append(getHostWithPort(urlBuilder))

                    val pathValue = getEncodedPath(urlBuilder)
                    val pathQuery = i_2
                    val trailingQuery = b_2
                    if (pathValue.isNotBlank() && !pathValue.startsWith("/")) {
                        builder.append('/')
                    }
                    builder.append(pathValue)
                    // "?" is also written with no parameters when trailingQuery is set. The
                    // parameters a=[1, 2] and b=[] are written as a=1&a=2&b.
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
                    if (g.isNotEmpty()) {
                        builder.append('#').append(g)
                    }
                }
            }
        }
    }

    /** Compares two node trees by type, node attributes and children. */
    @JvmStatic
    fun isSameType(t1: dj.t?, t2: dj.t?): Boolean
    {
        if (t1 == null && t2 == null)
        {
            // both are null
            return true
        }
        else if (t1 == null || t2 == null)
        {
            // one is null
            return false
        }

        // types must be the same
        if (t1.javaClass.canonicalName != t2.javaClass.canonicalName)
        {
            return false
        }
        if (t1 is dj.b)
        {
        }
        else if (t1 is dj.c)
        {
            if (t2 !is dj.c || t1.h != t2.h || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is dj.d_2)
        {
            if (t2 !is dj.d_2 || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is dj.g_2)
        {
        }
        else if (t1 is dj.h_2)
        {
            if (t2 !is dj.h_2 || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is dj.i)
        {
            if (t2 !is dj.i || t1.g != t2.g || t1.h != t2.h || t1.i != t2.i || t1.j != t2.j || t1.k != t2.k)
            {
                return false
            }
        }
        else if (t1 is dj.j)
        {
        }
        else if (t1 is dj.k_2)
        {
            if (t2 !is dj.k_2 || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is dj.z)
        {
        }
        else if (t1 is dj.m)
        {
            if (t2 !is dj.m || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is dj.l_2)
        {
            if (t2 !is dj.l_2 || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is dj.n)
        {
            if (t2 !is dj.n || t1.g != t2.g || t1.h != t2.h)
            {
                return false
            }
        }
        else if (t1 is dj.o)
        {
            if (t2 !is dj.o || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is dj.p)
        {
            if (t2 !is dj.p || t1.g != t2.g || t1.h != t2.h)
            {
                return false
            }
        }
        else if (t1 is dj.s)
        {
        }
        else if (t1 is dj.u_2)
        {
            if (t2 !is dj.u_2 || t1.i != t2.i || t1.j != t2.j)
            {
                return false
            }
        }
        else if (t1 is dj.v || t1 is dj.w)
        {
        }
        else if (t1 is dj.x_2)
        {
            if (t2 !is dj.x_2 || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is dj.y_2)
        {
            if (t2 !is dj.y_2 || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is dj.q_2)
        {
            if (t2 !is dj.q_2 || t1.g != t2.g || t1.h != t2.h || t1.i != t2.i)
            {
                return false
            }
        }
        else if (t1 is lf.a_2)
        {
            if (t2 !is lf.a_2 || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is af.a_2)
        {
            if (t2 !is af.a_2 || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is aj.a_2)
        {
        }
        else if (t1 is lf.b)
        {
            if (t2 !is lf.b || t1.g != t2.g)
            {
                return false
            }
        }
        else if (t1 is io.noties.markwon.ext.tables.p)
        {
            if (t2 !is io.noties.markwon.ext.tables.p || t1.g != t2.g || t1.h != t2.h)
            {
                return false
            }
        }
        else if (t1 is yi.a_2 || t1 is aj.b)
        {
        }
        else if (t1 is TableCell)
        {
            if (t2 !is TableCell || t1.g != t2.g || t1.h != t2.h)
            {
                return false
            }
        }
        else if (t1 is aj.c || t1 is aj.d_2)
        {
        } else {
            // An unlisted node type makes the result false, even when both sides have the same
            // class.
            return false
        }
        var n1 = t1.b
        var n2 = t2.b
        // Children are compared in order through b and e. If one list ends first, isSameType(null,
        // node) returns false. Recursion goes one level per tree depth, while siblings are looped.
        while (n1 != null || n2 != null)
        {
            if (!isSameType(n1, n2))
            {
                return false
            }
            n1 = n1?.e
            n2 = n2?.e
        }
        return true
    }

    /** Samples CPU time over 360 ms and returns the usage averaged over the CPU cores. */
    @JvmStatic
    fun measureCpuUsage(): Double {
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
        // Wall time is measured rather than assumed to be 360 ms, so an interrupted sleep still
        // divides by the real interval. For example, 72 CPU-time units over 360 ms on 4 cores give
        // 72 * 1000 / 360 / 4 = 50.
        return (endCpuTimeMillis.toDouble() - startCpuTimeMillis) * 1000.0 / (endTimeMillis - startTimeMillis) / ApmRuntimeUtil.getCpuCoreCount()
    }

    @JvmStatic
    fun collectionSerializer(coll: Collection<*>, module: SerializersModule): KSerializer<*> {
        // Nulls are ignored when picking the element serializer, and two serializers count as one
        // when their serialName matches.
        val serializers = coll.filterNotNull().map {
            serializerOf(it, module)
        }.distinctBy { it.descriptor.serialName }
        // Mixed elements such as listOf(1, "a") throw here because the Int and String serial names
        // differ.
        if (serializers.size > 1) {
            error("Serializing collections of different element types is not yet supported. " +
                    "Selected serializers: ${serializers.map { it.descriptor.serialName }}")
        }
        // an all-null or empty collection falls back to String
        @Suppress("UNCHECKED_CAST")
        val serializer = (serializers.singleOrNull() ?: String.serializer()) as KSerializer<Any>
        // If contains at least one null, then result is a nullable serializer
        if (!serializer.descriptor.isNullable && coll.any { it == null }) {
            // For example, listOf(1, null) yields the nullable Int serializer.
            return serializer.nullable
        }
        return serializer
    }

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

            // The limit check runs before any connection is opened. A negative interval returns
            // 213, a positive one returns 214, and only zero sends. The finally still runs on
            // these returns while urlConnection is null.
            val interval = UploadState.checkUploadLimit(realUrl)

            if (interval < 0) {
                return UploadResponse(213)
            }

            if (interval > 0) {
                return UploadResponse(214)
            }

            urlConnection = realUrl.openConnection() as HttpURLConnection
            urlConnection.doOutput = doOutput
            if (requestEncrypted) {
                urlConnection.setRequestProperty(
                    "Content-Type", "application/octet-stream;tt-data=a"
                )
            } else {
                urlConnection.setRequestProperty(
                    "Content-Type", "application/json; charset=utf-8"
                )
            }
            if (compressType != null) urlConnection.setRequestProperty(
                "Content-Encoding", compressType
            )
            // Accept-Encoding is set by hand, so a gzip reply is decoded in readResponseBody,
            // which checks Content-Encoding itself.
            urlConnection.setRequestProperty("Accept-Encoding", "gzip")

            urlConnection.requestMethod = requestMethod

            // A null or empty body writes nothing, so no output stream is opened.
            if (body != null && body.isNotEmpty()) {
                try {
                    out = DataOutputStream(urlConnection.outputStream)
                    out.write(body)
                    out.flush()
                } finally {
                    CrashLog.closeQuietly(out)
                }
            }

            val responseCode = urlConnection.responseCode
            val result = UploadResponse(0)
            result.responseCode = responseCode
            result.headers = urlConnection.headerFields

            if (responseCode == HttpURLConnection.HTTP_OK) {
                val responseBody = readResponseBody(urlConnection)
                var json: JSONObject = JSONObject()

                try {
                    // readResponseBody returns null on any read error. The !! then throws inside
                    // this try, so json stays an empty object and parseJson still receives one.
                    json = JSONObject(String(responseBody!!))
                } catch (ignored: Throwable) {

                }

                CrashLog.tagInfo("CustomException", "uploadEvent:upload:$json")
                result.parseJson(json)
                result.body = responseBody

                UploadState.saveResult(realUrl, result)
            } else {
                UploadState.saveResult(realUrl, result)
                result.errorCode = 207
            }
            return result
        } catch (e: Throwable) {
            // Any Throwable, including MalformedURLException from a null or bad url, gives 207.
            CrashLog.printThrowable(e)
            return UploadResponse(207)
        } finally {
            try {
                urlConnection?.disconnect()
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun getHostWithPort(urlBuilder: je.h0_2): String = buildString {
        // User info is written only when a user is set, so a password without a user is dropped.
        // User "u", password "p", host "h" give "u:p@h".
        fun createUserInfo(): String = buildString {
            val user = urlBuilder.e_2
            val password = urlBuilder.f
            if (user != null) {
                append(user)
                if (password != null) append(':').append(password)
                append("@")
            }
        }

        append(createUserInfo())
        append(urlBuilder.a)

        // A port equal to UNSET (0) or to c().defaultPort is left out of the authority.
        if (urlBuilder.c_2 != UNSET && urlBuilder.c_2 != urlBuilder.c().defaultPort) {
            append(":").append(urlBuilder.c_2.toString())
        }
    }

    @JvmStatic
    fun SerialDescriptor.toKClass(): KClass<*>? {
        return when (this) {
            is ug.b -> b
            is wg.h0_2 -> a.toKClass()
            else -> null
        }
    }

    @JvmStatic
    fun getEncodedPath(urlBuilder: je.h0_2): String {
        val tmp = urlBuilder.h
        // A single empty segment stands for the root "/". Otherwise segments are joined, so ["",
        // "a"] gives "/a" and ["a", "b"] gives "a/b".
        return when (tmp.size) {
            0 -> ""
            1 -> if (tmp.first().isEmpty()) "/" else tmp.first()
            else -> tmp.joinToString(separator = "/")
        }
    }

    @JvmStatic
    fun progressionLastElement(start: Int, end: Int, step: Int): Int {
        if (step > 0) {
            if (start < end) {
                // Kotlin's % keeps the sign of the dividend, so each remainder is shifted into 0
                // until step-1. For start -1, end 5, step 3, both remainders are 2, diff is 0 and
                // the result is 5.
                val endMod = (end % step).let { if (it < 0) it + step else it }
                val startMod = (start % step).let { if (it < 0) it + step else it }
                val diff = ((endMod - startMod) % step).let { if (it < 0) it + step else it }
                return end - diff
            }
        } else if (step < 0) {
            if (start > end) {
                // This mirrors the positive case with n = -step, raising end by diff. For start
                // 10, end 0, step -3, startMod is 1, endMod is 0, diff is 1 and the result is 1.
                val n = -step
                val startMod = (start % n).let { if (it < 0) it + n else it }
                val endMod = (end % n).let { if (it < 0) it + n else it }
                val diff = ((startMod - endMod) % n).let { if (it < 0) it + n else it }
                return end + diff
            }
        } else {
            throw IllegalArgumentException("Step is zero.")
        }

        return end
    }

    @JvmStatic
    fun readResponseBody(connection: HttpURLConnection): ByteArray? {
        var inputStream: InputStream? = null
        try {
            inputStream = connection.inputStream
            return if ("gzip".equals(connection.contentEncoding, ignoreCase = true)) {
                var gzipStream: GZIPInputStream? = null
                try {
                    gzipStream = GZIPInputStream(inputStream)
                    StreamWriter.readAll(gzipStream)
                } finally {
                    // The gzip stream is closed here, and the raw stream is closed in the outer
                    // finally.
                    CrashLog.closeInput(gzipStream)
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

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun serializerOf(
        element: Any?, module: SerializersModule
    ): KSerializer<Any> {
        return when (element) {
            null -> String.serializer().nullable
            is List<*> -> ListSerializer(collectionSerializer(element, module))
            is Array<*> -> {
                // the first element decides the serializer
                element.firstOrNull()?.let { serializerOf(it, module) } ?: ListSerializer(String.serializer())
            }
            is Set<*> -> SetSerializer(collectionSerializer(element, module))
            is Map<*, *> -> {
                // Keys and values are typed separately, so Int keys with String values work, but
                // mixed key types throw.
                val kSerial = collectionSerializer(element.keys, module)
                val vSerial = collectionSerializer(element.values, module)
                MapSerializer(kSerial, vSerial)
            }
            else -> {
                // A contextual registration wins over the class's own serializer.
                // KClass.serializer() throws when the class has none.
                module.getContextual(element::class, emptyList()) ?: element::class.serializer()
            }
        } as KSerializer<Any>
    }

    @JvmStatic
    fun initApm(config: CallbackConfig) {
        SdkMonitorUtils.config = config
        // config.context must be an Application, or this throws after config has already been
        // stored.
        SdkMonitorUtils.application = config.context as Application
        SdkMonitorUtils.initTimestamp = System.currentTimeMillis()
        SdkMonitorUtils.startTimestamp = System.currentTimeMillis()

        if (SdkMonitorUtils.isDebugMode()) {
            ApmLogger.log("APM-Hub", "APM init start in process " + AppHolder.getProcessName())
        }

        ApmLogger.delegate = DefaultLogger()

        val activityLifecycleTracker = ActivityLifecycleTracker()
        ServiceManager.services.put(DeviceStateProvider::class.java, activityLifecycleTracker)
    }

    @JvmStatic
    fun optStringList(
        key: String, json: JSONObject?
    ): ArrayList<String?>? {
        try {
            val arr = json!!.optJSONArray(key)
            // A missing or empty array gives null, but an array of only empty strings gives an
            // empty list. A null json throws inside the try and also gives null.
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
                    val value = jsonObject.optInt(k)
                    // Only keys whose value reads as int 1 are kept. optInt gives 0 for missing or
                    // non-numeric values.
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

    @JvmStatic
    fun runWithAnrCheck(runnable: Runnable) {
        val provider: ConfigProvider? =
            AppContextHolder.getInstance().getConfigProvider()
        val npth: InternalConfig? =
            if (provider == null) null else provider.getConfig()
        // With the ANR option on, runnable is posted to EventBus and not run on this thread.
        // Without a provider, a config or the option, it runs here synchronously.
        if (provider != null && npth != null) {
            if (npth.options.optAnr()) {
                EventBus.getInstance()
                    .post(runnable)
                return
            }
        }
        runnable.run()
    }

    /** Hands the readable bytes of the head segment to [block] and skips what it consumed. */
    @OptIn(InternalIoApi::class)
    @JvmStatic
    fun Source.readFromBuffer(block: (ByteBuffer) -> Unit) {
        val buffer = this.buffer
        // An empty source throws here rather than calling block with a zero-length buffer.
        if (buffer.exhausted()) throw IllegalArgumentException("Buffer is empty")

        val curs = buffer.head!!
        val data = curs.data

        // The ByteBuffer shares the segment's array, so block sees limit - pos bytes without a
        // copy, and anything it writes changes the buffered data.
        val readBuffer = ByteBuffer.wrap(data, curs.pos, curs.limit - curs.pos)
        block(readBuffer)

        // ByteBuffer.wrap sets the position to the offset, so curs.pos is subtracted. With pos 10
        // and limit 50, a block that reads 15 bytes leaves position 25, and 15 bytes are skipped.
        val readCount = readBuffer.position() - curs.pos
        if (readCount == 0) return
        if (readCount < 0) throw IllegalStateException("Returned negative read bytes count")
        if (readCount > curs.size) throw IllegalStateException("Returned too many bytes")

        buffer.skip(readCount.toLong())
    }

    @JvmStatic
    fun Reader.readerToString(): String {
        val sw = StringWriter()
        val buf = CharArray(8192)
        var n = read(buf)
        // The loop reads until read returns -1. The caller keeps ownership of the reader and must
        // close it.
        while (n >= 0) {
            sw.write(buf, 0, n)
            n = read(buf)
        }
        return sw.toString()
    }

    @JvmStatic
    fun reportAllLog(
        detail_log: JSONObject?,
        module_type: String?,
        msg: String?,
        code: Int
    ) {
        try {
            // Any failure is swallowed and nothing is sent, including a depend that is not
            // MelveRenDependImpl.
            val dependAll = TTNetInit.getMelveRenDepend()
            val allLog = JSONObject()
            allLog.put("module_type", module_type)
            // Int.MAX_VALUE means no code, and the "code" key is then left out.
            if (code != Int.MAX_VALUE) {
                allLog.put("code", code)
            }
            if (!TextUtils.isEmpty(msg)) {
                allLog.put("message", msg)
            }
            allLog.put("detail_log", detail_log)
            if (Logger.debug()) {
                Logger.d("TTReportAllLog", allLog.toString())
            }
            (dependAll as MelveRenDependImpl).sendLog("melveren_all_log", allLog)
        } catch (ignored: Throwable) {
        }
    }

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun serializerForType(
        module: SerializersModule, typeInfo: pe.a_2
    ): KSerializer<*> {
        val kClass = typeInfo.a as KClass<Any>
        val kType = typeInfo.b
        if (kType != null) {
            // types with arguments are looked up by their full type first
            val typed = if (kType.arguments.isEmpty()) null else module.serializerOrNull(kType)
            if (typed != null) {
                return typed
            }
        }
        val contextual = module.getContextual(kClass, emptyList())
        if (contextual != null) {
            // getContextual looks up by class only, so nullability is taken from kType. Without a
            // kType the result is never nullable.
            return if (kType != null && kType.isMarkedNullable) contextual.nullable else contextual
        }
        val serializer = kClass.serializer()
        return if (kType != null && kType.isMarkedNullable) serializer.nullable else serializer
    }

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
        // A null url or body returns 201 before anything else runs.
        if (url == null || headerJsonBytes == null) {
            return UploadResponse(201)
        }

        val len = headerJsonBytes.size
        var compressTypeStr: String? = null

        // gzip
        if (CrashUploader.CompressType.GZIP == compressType && len > 128) {
            val os = ByteArrayOutputStream(8192)
            val writer = GZIPOutputStream(os)
            headerJsonBytes = try {
                writer.write(headerJsonBytes)
                headerJsonBytes
            } catch (e: Throwable) {
                try {
                    CrashLog.logThrowable(e)
                } finally {
                    writer.close()
                }
                // A failed gzip write yields null, and the check below then returns 202 without
                // sending.
                null
            }
            if (headerJsonBytes != null) {
                // The gzip stream must be closed before reading os, because close writes the last
                // compressed block and the gzip trailer. Reading os earlier gives a truncated body
                // that cannot be inflated.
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
            // finish() has been called, so deflate keeps emitting until all input and the end
            // marker are out, at most 8192 bytes per pass.
            while (!writer.finished()) {
                val byteCount = writer.deflate(buffer)
                os.write(buffer, 0, byteCount)
            }

            // end() frees the Deflater's native memory right away instead of at finalization.
            writer.end()

            compressTypeStr = "deflate"
            headerJsonBytes = os.toByteArray()
        }

        if (headerJsonBytes == null) {
            return UploadResponse(202)
        }

        var realBytes: ByteArray? = if (encryptHeader) {
            // If encrypt returns null, the plain bytes are sent and no tt_data parameter is added.
            TTEncryptUtils.encrypt(headerJsonBytes, headerJsonBytes.size)
        } else {
            null
        }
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
            realBytes = headerJsonBytes
        }

        return sendRequest(url, realBytes, compressTypeStr, "POST", true, encryptHeader)
    }
    }

    abstract fun getConfig(key: String): bf.q_2?
    abstract fun handleEvent(event: te.f, context: bf.n)
}
