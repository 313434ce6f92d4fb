/*
 * Static helpers on the companion, called from Java through @JvmStatic, plus two abstract hooks
 * that subclasses implement. buildRegex turns a tree of grammar elements into a regex string by
 * recursion, counting positions as it goes. Two multipart uploaders send log files or crash
 * attachments, reporting success as a Boolean or an UploadResponse code. isSameType compares two
 * node trees field by field and recurses into their children. initApm stores the callback config
 * in SdkMonitorUtils. runWithAnrCheck and reportAllLog route a task or a log JSON through EventBus
 * or the network depend.
 */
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
 * The rest of HubUtils: the members R8 merged into it from the APM and crash SDKs (the multipart
 * uploads, initApm, runWithAnrCheck, reportAllLog, the abstract config and event hooks) and from
 * library code (the Ktor URL-pattern regex and a node-tree comparison by their obfuscated names).
 * They join HubUtils when those compile.
 */
abstract class HubUtils {
    companion object {

    /**
     * Each branch returns a com.bytedance.crash.anr.i whose c holds the regex text and whose b
     * holds a count that the ke.b branch adds into its running position. An element of any type
     * not listed throws IllegalStateException.
     */
    @JvmStatic
    fun buildRegex(c: ke.c, seq: Int, inListRange: Boolean): com.bytedance.crash.anr.i {
        when {
            c is ke.h_2 -> {
                // Regex.escape quotes the text, so characters such as '.' or '*' match literally.
                val regex = Regex.escape(c.a)
                return com.bytedance.crash.anr.i(regex, 0, 6)
            }
            c is ke.f -> {
                return com.bytedance.crash.anr.i("\\d", 0, 6)
            }
            // Children are built in order, each starting at the running position and with
            // inListRange set to true. The result's count is how far that position moved.
            c is ke.b -> {
                var currentStart = if (inListRange) seq + 1 else seq
                return c.a().foldIndexed(StringBuilder()) { index, regexBuilder, e ->
                    val built = buildRegex(e, currentStart, true)
                    // The separator goes only between children, never before the first one, so the
                    // result reads like "a|b".
                    if (index != 0 && c is ke.d_2) {
                        // alternatives are separated by '|'
                        regexBuilder.append("|")
                    }
                    regexBuilder.append(built.c)
                    currentStart += built.b
                    regexBuilder
                }.let {
                    // Worked example: seq 3, inListRange true, and children whose counts are 2 and
                    // 1. currentStart goes 4, then 6, then 7, so forwardCount is 4, and the 1
                    // added at the start is taken off again, giving 3.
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
                // The inner element is built in list mode. Adding '+' makes it match one or more
                // times, and its count is passed up unchanged.
                val inner = buildRegex(c.a, seq, true)

                val regexStr = inner.c + '+'

                return com.bytedance.crash.anr.i(regexStr, inner.b, 4)
            }
            c is ke.e -> {
                // The pattern is a character class from c.a to c.b. For example, 'a' and 'f' give
                // "[a-f]".
                return com.bytedance.crash.anr.i("[" + c.a + "-" + c.b + "]", 0, 6)
            }
            else -> throw IllegalStateException("Unsupported grammar element: $c")
        }
    }

    /**
     * Sends the given log files as one multipart request with aid, device_id, os and process_name
     * form fields. It returns true only when the response JSON has errno 200.
     */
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

            // A path whose file does not exist is skipped without notice, so the upload can go out
            // with no file parts at all.
            for (fullPath in logFiles) {
                val file = File(fullPath)
                if (file.exists()) {
                    val map: MutableMap<String, String> = HashMap()
                    map["logtype"] = "alog"
                    map["scene"] = "npth"

                    // Each part is tagged logtype alog and scene npth. The file's bytes are then
                    // written straight into the body in 8 KB chunks, followed by CRLF to close the
                    // part.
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
                // A JSON reply without errno counts as -1, so it fails. A null JSON reply or any
                // exception from execute also yields false.
                return result.optInt("errno", -1) == 200
            }
        } catch (e: Exception) {
            return false
        }

        return false
    }

    /**
     * Uploads crash data as a multipart request. The header JSON goes in as the "json" field and
     * each attachment as a file part. The response is returned as received, or a local code when
     * the request is refused or fails.
     */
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
            // A negative interval gives 213 and a positive one gives 214, and in both cases
            // nothing is sent. Only zero goes on to the upload.
            val interval = UploadState.checkUploadLimit(realUrl)

            if (interval < 0) {
                return UploadResponse(213)
            }

            if (interval > 0) {
                return UploadResponse(214)
            }


            // The common parameters are appended to the URL that is actually requested. The
            // original uploadUrl is used only for the limit check and the log.
            apmInstance = ApmInstance(MonitorUtils.appendCommonParams(uploadUrl), true)
            apmInstance.addFormField("json", headerJson, true)
            apmInstance.addFiles(attachments)
            apmInstance.finish(crashType)

            val response = apmInstance.execute()
            CrashLog.tagInfo("NPTH-CrashUpload", "uploadCrashLogWithAttachment:$crashType success")
            return response

        } catch (e1: IOException) {
            e1.printStackTrace()
            // A malformed URL is also an IOException, so it ends here as well and yields 207.
            CrashLog.error("err upload crash log $e1")
        }
        return UploadResponse(207)
    }

    /** Compares two node trees by type, node attributes and children. */
    @JvmStatic
    fun isSameType(t1: dj.t?, t2: dj.t?): Boolean
    {
        // Two nulls count as equal and a single null does not. This also ends the sibling walk
        // below when one list is longer than the other.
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
            // The canonical class names must match. Because of this, types in the empty branches
            // below compare only their children.
            return false
        }
        if (t1 is dj.b)
        {
        }
        else if (t1 is dj.c)
        {
            // The t2 type test always passes after the class-name check. It is there so Kotlin
            // smart-casts t2 and its fields can be compared.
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
            // A node type not listed here is never equal, not even to itself.
            return false
        }
        // The walk starts from each node's b and follows e, comparing the pairs in step by
        // recursion. Recursion depth grows with the nesting of the tree.
        var n1 = t1.b
        var n2 = t2.b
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

    /**
     * Stores the config and the application in SdkMonitorUtils. It then installs DefaultLogger as
     * the ApmLogger delegate and registers an ActivityLifecycleTracker as the DeviceStateProvider.
     */
    @JvmStatic
    fun initApm(config: CallbackConfig) {
        SdkMonitorUtils.config = config
        // Throws a ClassCastException if the config's context is not the Application itself.
        SdkMonitorUtils.application = config.context as Application
        SdkMonitorUtils.initTimestamp = System.currentTimeMillis()
        // The two timestamps come from separate clock reads, so they can differ by a millisecond.
        SdkMonitorUtils.startTimestamp = System.currentTimeMillis()

        if (SdkMonitorUtils.isDebugMode()) {
            ApmLogger.log("APM-Hub", "APM init start in process " + AppHolder.getProcessName())
        }

        ApmLogger.delegate = DefaultLogger()

        val activityLifecycleTracker = ActivityLifecycleTracker()
        // put replaces an earlier entry, so calling this again swaps in a new tracker.
        ServiceManager.services.put(DeviceStateProvider::class.java, activityLifecycleTracker)
    }

    /**
     * Decides whether the runnable is posted to EventBus or run directly on the calling thread.
     */
    @JvmStatic
    fun runWithAnrCheck(runnable: Runnable) {
        val provider: ConfigProvider? =
            AppContextHolder.getInstance().getConfigProvider()
        val npth: InternalConfig? =
            if (provider == null) null else provider.getConfig()
        if (provider != null && npth != null) {
            // Only when a config provider and its config both exist and the optAnr option is on is
            // the runnable posted to EventBus, and it is not run here. In every other case it runs
            // synchronously.
            if (npth.options.optAnr()) {
                EventBus.getInstance()
                    .post(runnable)
                return
            }
        }
        runnable.run()
    }

    /**
     * Builds a JSON report with module_type, an optional code and message, and detail_log, then
     * sends it as melveren_all_log through the network depend.
     */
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
            // Int.MAX_VALUE means no code, so the "code" key is left out.
            if (code != Int.MAX_VALUE) {
                allLog.put("code", code)
            }
            // A null or empty msg leaves out the "message" key.
            if (!TextUtils.isEmpty(msg)) {
                allLog.put("message", msg)
            }
            // With org.json, putting a null value removes the key, so a null detail_log or
            // module_type is simply absent.
            allLog.put("detail_log", detail_log)
            if (Logger.debug()) {
                Logger.d("TTReportAllLog", allLog.toString())
            }
            (dependAll as MelveRenDependImpl).sendLog("melveren_all_log", allLog)
        } catch (ignored: Throwable) {
        }
    }

    }

    /**
     * Abstract hooks. Every concrete subclass must supply a config lookup by key and an event
     * handler.
     */
    abstract fun getConfig(key: String): bf.q_2?
    abstract fun handleEvent(event: te.f, context: bf.n)
}
