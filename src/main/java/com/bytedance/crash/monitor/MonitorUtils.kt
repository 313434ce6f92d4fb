/*
 * Gathers static helpers for a crash and performance monitor: URL query building, string and
 * stream encoding, serial descriptor factories, copy-path checks, config storage and thread CPU
 * sampling. The URL helpers chain together: appendAppInfoParams and getLogTypeUrl feed
 * appendDefaultParams, which merges caller values over a fixed default set and passes the result
 * to appendQueryParams. startMonitor, getController and getCollector set up the shared monitor
 * objects. getController and getCollector share the companion fields controller and
 * sharedCollector, so whichever runs second links to the object the other created. loadConfigData
 * and saveConfigData map the same integer ids to the same storage keys.
 */
package com.bytedance.crash.monitor

import android.content.Context
import android.text.TextUtils
import android.util.Log
import kotlin.jvm.functions.Function3
import com.bytedance.apm6.perf.base.model.ThreadStatInfo
import com.bytedance.common.utility.Logger
import com.bytedance.crash.CrashContext
import com.bytedance.crash.CrashType
import com.bytedance.crash.ICommonParams
import com.bytedance.crash.general.DeviceInfoManager
import com.bytedance.crash.runtime.DefaultWorkThread
import com.bytedance.crash.util.CrashLog
import com.bytedance.frameworks.baselib.network.dispatcher.NoOpMdcAdapter
import com.bytedance.lark.nortavan_android.CodecErrorMapper
import com.bytedance.monitor.collector.CollectorManager
import com.bytedance.monitor.collector.MonitorJni
import com.bytedance.ttnet.TTNetInit
import app.utils.CommonUtils
import crashconfig.CrashUrls
import crashconfig.SdkInfo
import io.ktor.utils.io.charsets.decode
import descriptor.ClassKind
import descriptor.DescriptorBuilder
import app.kind.KindBase
import descriptor.SimpleDescriptor
import app.kind.TypeDescriptor
import descriptor.WrappedDescriptor
import io.mirozo.app.network.melveren.MelveRenDependImpl
import io.ktor.http.URLProtocol
import java.nio.file.FileSystemException as IllegalFileNameException
import kotlin.io.path.OnErrorResult
import kotlin.io.path.relativeTo
import kotlin.reflect.KClass
import kotlinx.io.Sink as k_2
import kotlinx.io.Source as l_2
import kotlinx.io.readByteArray
import kotlinx.io.writeString
import lookup.ProviderLookup
import mdc.ContextMapAdapter
import org.json.JSONObject
import org.slf4j.helpers.SubstituteServiceProvider
import report.CrashReporter
import serial.FileShareIndexHandler
import serial.ServiceMethodBuilder
import app.tasks.TaskRunnable
import threadstat.ThreadCpuInfo
import io.ktor.util.reflect.TypeInfo
import java.io.File
import java.net.URL
import java.net.URLEncoder
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.util.HashMap
import java.util.UUID

abstract class MonitorUtils {

    companion object {

        /**
         * Encodes a string into a byte array using the specified character set.
         * Avoids copying when the encoded buffer's backing array can be returned as is.
         *
         * @param string The string to encode
         * @param charset The character set to use for encoding
         * @return The encoded byte array
         */
        @JvmStatic
        fun encodeToByteArray(string: String, charset: Charset): ByteArray {
            // The UTF-8 path uses its own encoder set to REPORT, so malformed input such as an
            // unpaired surrogate throws CharacterCodingException instead of being replaced with a
            // substitute byte.
            if (charset == Charsets.UTF_8) {
                val byteBuffer = Charsets.UTF_8.newEncoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .encode(CharBuffer.wrap(string, 0, string.length))
                
                // The encoder's output buffer is often larger than the bytes written. The backing
                // array is returned as is only when it starts at offset 0 and its length equals
                // the remaining bytes exactly; otherwise extra capacity would leak into the
                // result.
                if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0 && byteBuffer.remaining() == byteBuffer.array().size) {
                    // do not copy
                    return byteBuffer.array()
                }
                
                // copy non-array-based or shared bytebuffer
                val bytes = ByteArray(byteBuffer.remaining())
                // Copies only the remaining bytes, from position to limit, into an array of
                // exactly that size.
                byteBuffer.get(bytes)
                return bytes
            }
            // Any charset other than UTF-8 is encoded by the CommonUtils extension, with the whole
            // string from 0 to its length.
            return with(CommonUtils) { charset.newEncoder().encodeToBytes(string, 0, string.length) }
        }

        /**
         * Adds dump parameters to a URL string.
         *
         * @param urlStr The original URL string
         * @return The URL with dump parameters added (have_dump=true&encrypt=true)
         */
        @JvmStatic
        fun addDumpParams(urlStr: String): String {
            var resultUrlStr = urlStr
            try {
                // The URL constructor is the only step that can throw. When it fails, no suffix
                // has been added yet, so the catch returns the input unchanged.
                val originalUrl = URL(urlStr)
                if (TextUtils.isEmpty(originalUrl.query)) {
                    if (!urlStr.endsWith("?")) {
                        resultUrlStr += "?"
                    }
                } else {
                    if (!urlStr.endsWith("&")) {
                        resultUrlStr += "&"
                    }
                }
                resultUrlStr += "have_dump=true"
                resultUrlStr += "&encrypt=true"
            } catch (ignored: Throwable) {
                // Ignore exceptions when adding dump params - return original URL
            }
            return resultUrlStr
        }

        /**
         * Encodes a sequence of characters into this sink using UTF-8 character encoder.
         *
         * @param [text] the text to encode.
         */
        @JvmStatic
        fun k_2.writeUtf8(
            text: CharSequence,
        ) {
            // Converts the CharSequence to a String first, because writeString writes the text to
            // the sink as UTF-8.
            writeString(text.toString())
        }

        @JvmStatic
        fun createPrimitiveDescriptor(
            serialName: String,
            kind: KindBase,
        ): FileShareIndexHandler = if (serialName.isBlank()) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        } else {
            // Blank names are rejected above before checkName runs. Only names that pass both
            // checks produce a handler.
            ServiceMethodBuilder.checkName(serialName)
            FileShareIndexHandler(serialName, kind)
        }

        @JvmStatic
        fun wrapDescriptor(name: String, original: TypeDescriptor): WrappedDescriptor {
            require(!name.isBlank()) { "Blank serial names are prohibited" }
            require(name != original.name) { "The name of the wrapped descriptor ($name) cannot be the same as the name of the original descriptor (${original.name})" }
            // The name is passed to checkName only when the original descriptor's kind is a
            // KindBase. Other kinds skip that check and are limited only by the two require calls.
            if (original.getKind() is KindBase) {
                ServiceMethodBuilder.checkName(name)
            }

            return WrappedDescriptor(name, original)
        }

        @JvmStatic
        fun appendCommonParams(urlStr: String, aid: Int, did: String?, versionName: String?, versionCode: Long): String {
            var url = urlStr
            url = appendQueryParam(url, "aid", aid.toString())
            url = appendQueryParam(url, "device_id", did)
            url = appendQueryParam(url, "os", "Android")
            url = appendQueryParam(url, "update_version_code", versionCode.toString())
            url = appendQueryParam(url, "channel", "unknown")
            url = appendQueryParam(url, "app_version", versionName)
            url = appendQueryParam(url, "sdk_version", SdkInfo.VERSION)
            return url
        }

        @JvmStatic
        fun appendQueryParam(urlStr: String, key: String, value: String?): String {
            // A null value skips the pair, but an empty string does not, so value "" appends
            // "key=".
            if (TextUtils.isEmpty(urlStr) || TextUtils.isEmpty(key) || value == null) {
                return urlStr
            }
            val urlBuilder = StringBuilder(urlStr)
            if (!urlStr.contains("?")) {
                urlBuilder.append("?")
            }
            try {
                if (!urlBuilder.toString().endsWith("?")) {
                    urlBuilder.append("&")
                }
                // URLEncoder encodes in form style, so a space becomes "+" and "&" or "=" inside a
                // key or value is percent-escaped.
                urlBuilder
                    .append(URLEncoder.encode(key, "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(value, "UTF-8"))

            } catch (e: Exception) {
                // If encoding fails, the whole call returns the original string, including any "?"
                // already added to the builder.
                return urlStr
            }
            return urlBuilder.toString()
        }

        @JvmStatic
        fun appendQueryParams(urlStr: String, params: HashMap<String, Any?>): String {
            if (TextUtils.isDigitsOnly(urlStr) || params.isEmpty()) {
                return urlStr
            }
            val urlBuilder = StringBuilder(urlStr)
            if (!urlStr.contains("?")) {
                urlBuilder.append("?")
            }
            try {
                var v: Any
                for (entry in params) {
                    // Entries with a null value are skipped without adding a separator. The
                    // parameter order follows the HashMap's iteration order, not insertion order.
                    v = entry.value ?: continue
                    if (!urlBuilder.toString().endsWith("?")) {
                        urlBuilder.append("&")
                    }
                    urlBuilder
                        .append(URLEncoder.encode(entry.key.toString(), "UTF-8"))
                        .append("=")
                        .append(URLEncoder.encode(v.toString(), "UTF-8"))
                }
            } catch (e: Exception) {
                // A failure on any entry discards every pair appended so far and returns the input
                // URL.
                return urlStr
            }
            return urlBuilder.toString()
        }

        @JvmStatic
        fun appendDefaultParams(urlStr: String, `object`: JSONObject?): String {
            val params = HashMap<String, Any?>()
            // Copies every key of the JSON object into a map. Only keys that also appear in
            // defaultParams below reach the URL; any other key is dropped.
            `object`?.let {
                var key: String
                val iterator: Iterator<String> = `object`.keys()
                while (iterator.hasNext()) {
                    key = iterator.next()

                    params[key] = `object`.opt(key)
                }
            }

            val sdkVersion = SdkInfo.VERSION
            val crashContext = DeviceInfoManager.getInstance()
            // When device info is available, its random device id is the default. Otherwise a
            // fresh random UUID is used, and the fixed fallback string covers an empty result or a
            // thrown error.
            val sDid = if (crashContext != null) {
                crashContext.commonParams().randomDeviceId
            } else try {
                val did = UUID.randomUUID().toString()
                if (TextUtils.isEmpty(did)) {
                    "0000-1111-2222-3333-4444"
                } else did
            } catch (e: Throwable) {
                "0000-1111-2222-3333-4444"
            }

            // Alternating key and default-value pairs, so the array length must stay even for the
            // index i + 1 read below.
            val defaultParams = arrayOf<String>(
                "aid",
                "4444",
                "os",
                "Android",
                "update_version_code",
                "000000",
                "channel",
                "unknown",
                "app_version",
                "0.0.0",
                "sdk_version",
                sdkVersion,
                "device_id",
                sDid,
            )
            val defaultParamsKV = HashMap<String, Any?>()
            var k: String
            var i = 0
            while (i < defaultParams.size) {
                k = defaultParams[i]
                // A caller value overrides the default for the same key. Example: a JSON of
                // {"aid":7,"x":1} yields aid=7, os=Android, channel=unknown and the other
                // defaults, with x omitted.
                defaultParamsKV[k] = params[k]?.toString() ?: defaultParams[i + 1]
                i += 2
            }

            return appendQueryParams(urlStr, defaultParamsKV)
        }

        @JvmStatic
        fun appendAppInfoParams(urlStr: String, apm: BaseMonitor): String {
            val params = HashMap<String, Any?>()
            params["aid"] = apm.sessionId
            params["version_code"] = apm.startTime.toString()
            params["update_version_code"] = apm.endTime.toString()
            params["app_version"] = apm.appVersion.toString()

            // Sets channel only when processTag is non-empty, so an empty tag falls back to
            // "unknown" in appendDefaultParams.
            if (!TextUtils.isEmpty(apm.processTag)) {
                params["channel"] = apm.processTag
            }
            params["device_id"] = apm.resolveId("0")
            // Passes through appendDefaultParams, which keeps only its seven known keys. Any key
            // outside that set, such as version_code, does not appear in the resulting URL.
            return appendDefaultParams(urlStr, JSONObject(params as Map<*, *>))
        }

        @JvmStatic
        fun TypeInfo.resolveTypeArgument(): TypeInfo {
            // Takes the first type argument. Example: for List<String> it returns
            // TypeInfo(String::class, String). The !! operators throw when kotlinType is null or
            // the argument is a star projection, and the cast throws when the classifier is not a
            // KClass, for example a type parameter.
            val kTypeProjection = kotlinType!!.arguments[0]
            val argumentKType = kTypeProjection.type!!
            return TypeInfo(
                argumentKType.classifier as KClass<*>,
                argumentKType,
            )
        }

        @JvmStatic
        fun createClassDescriptor(serialName: String, vararg typeParameters: TypeDescriptor): SimpleDescriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // The element count is read from a fresh builder right after construction, since no
            // elements are added here.
            val hbs = DescriptorBuilder(serialName)
            return SimpleDescriptor(serialName, ClassKind.INSTANCE, hbs.elements.size, typeParameters.toList(), hbs)
        }

        @JvmStatic
        fun createSerialDescriptor(serialName: String, kind: CodecErrorMapper, vararg typeParameters: TypeDescriptor): SimpleDescriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // Rejects the class kind, which is meant for createClassDescriptor. Every other kind
            // is built the same way as there.
            require(!kind.equals(ClassKind.INSTANCE)) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val hbs = DescriptorBuilder(serialName)
            return SimpleDescriptor(serialName, kind, hbs.elements.size, typeParameters.toList(), hbs)
        }

        /**
         * Validates a file name. The file name must not be one of the directory references:
         * ".", "./", ".\", "..", "../" or "..\".
         *
         * @throws IllegalFileNameException if the file name is not valid.
         */
        @JvmStatic
        @Throws(IllegalFileNameException::class)
        fun Path.validateFileName() {
            // A path with no file name, such as a root, maps to "" and passes. "a/.." has the file
            // name "..", so it throws with the full path as the message.
            when (this.fileName?.toString().orEmpty()) {
                ".", ".\\", "../", "..\\", "..", "./" -> throw IllegalFileNameException(this.toString())
            }
        }

        @JvmStatic
        fun logIfEmpty(value: String?, description: String) {
            if (TextUtils.isEmpty(value)) {
                Log.w("apm", "$description is empty, please make sure")
            }
        }

        @JvmStatic
        fun resolveCopyTarget(
            base: Path,
            target: Path,
            normalizedTarget: Path,
            source: Path,
        ): Path {
            val relativePath = try {
                // relativeTo throws when source and base cannot be related, for example paths with
                // different roots. That error is rethrown with both paths appended to help
                // diagnosis.
                source.relativeTo(base)
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException(e.message + "\nthis path: " + source + "\nbase path: " + base, e)
            }
            val targetPath = target.resolve(relativePath.toString())
            // Containment is checked on the normalized result against normalizedTarget as passed,
            // so the caller should supply target already normalized. Example: base /src, source
            // /src/a/b and target /dst give /dst/a/b, which passes. An entry resolving to
            // /dst/../x normalizes to /x and throws.
            if (!targetPath.normalize().startsWith(normalizedTarget)) {
                throw IllegalFileNameException(
                    source.toString(),
                    targetPath.toString(),
                    "Copying files to outside the specified target directory is prohibited. " +
                        "The directory being recursively copied might contain an entry with an illegal name.",
                )
            }
            return targetPath
        }

        @JvmStatic
        @OptIn(kotlin.io.path.ExperimentalPathApi::class)
        fun Function3<Path, Path, Exception, OnErrorResult>.handleCopyError(
            base: Path,
            target: Path,
            normalizedTarget: Path,
            source: Path,
            exception: Exception,
        ): FileVisitResult {
            // The copy target is resolved before the callback runs, so an escaping path throws
            // here and the callback never sees it. The two OnErrorResult values map one to one
            // onto FileVisitResult.
            return when (invoke(source, resolveCopyTarget(base, target, normalizedTarget, source), exception)) {
                OnErrorResult.TERMINATE -> FileVisitResult.TERMINATE
                OnErrorResult.SKIP_SUBTREE -> FileVisitResult.SKIP_SUBTREE
            }
        }

        @JvmStatic
        @Synchronized
        fun startMonitor(
            context: Context,
            appVersion: String?,
            aid: Long,
            duration: Long,
            processTag: String?,
        ): BaseMonitor {
            // @Synchronized locks the companion, so concurrent starts run one at a time. The
            // context is initialized before the monitor is built, and the work thread is set up
            // before the task is posted to it.
            CrashContext.init(context)
            val apm = BaseMonitor(appVersion, processTag, aid, duration)
            CommonUtils.initWorkThread()
            DefaultWorkThread.post(TaskRunnable(apm, 19))
            return apm
        }

        @JvmStatic
        fun getController(context: Context, params: ICommonParams): CrashRecord? {
            CrashContext.init(context)
            val worker: MonitorWorker
            // The first caller creates the worker under the CrashRecord class lock. Later callers
            // return the stored controller and skip the collector link and reporter setup below.
            synchronized(CrashRecord::class.java) {
                if (controller != null) {
                    return controller
                }
                worker = MonitorWorker(params)
                controller = worker
            }
            // Links a collector created earlier by getCollector to the new worker, because that
            // collector was built while controller may still have been null.
            if (sharedCollector != null) {
                sharedCollector?.crashRecord = worker
            }

            // Uses the context's crash directory when set, otherwise a child directory "npth"
            // under the app's files directory.
            val npthDir = CrashContext
                .getInstance()
                .crashDir ?: CrashLog.childDir(context.filesDir, "npth")
            CommonUtils.initCrashReporter(context, npthDir)
            return controller
        }

        @JvmStatic
        fun getCollector(): CrashReporter? {
            if (sharedCollector == null) {
                // Double-checked creation under the MonitorUtils class lock. The collector
                // captures whatever controller holds at that moment, which may be null until
                // getController runs.
                synchronized(MonitorUtils::class.java) {
                    if (sharedCollector == null) {
                        sharedCollector = CrashReporter(controller)
                    }
                }
            }
            return sharedCollector
        }

        @JvmStatic
        fun loadConfigData(context: Context, id: Int): String? {
            // An unknown id returns "" without touching storage. A failure while loading,
            // including a depend that is not a MelveRenDependImpl, also yields "".
            val key = when (id) {
                CONFIG_KEY_SSIDS -> "ssids"
                CONFIG_KEY_APP_DNS -> "dns"
                CONFIG_KEY_HTTPS_DNS -> "https_dns"
                CONFIG_KEY_TNC_CONFIG -> "tnc_config"
                CONFIG_KEY_TNC_ETAG -> "tnc_etag"
                CONFIG_KEY_TNC_ABTEST -> "tnc_abtest"
                CONFIG_KEY_IS_FULL_CONFIG -> "is_full_config"
                else -> return ""
            }
            var result: String?
            try {
                val depend = TTNetInit.getMelveRenDepend()
                result = (depend as MelveRenDependImpl).loadData(context, key)
            } catch (e: Exception) {
                result = ""
            }
            return result
        }

        @JvmStatic
        fun saveConfigData(context: Context, id: Int, content: String?) {
            try {
                val data = mutableMapOf<String, String?>()
                // An unrecognised id leaves the map empty, and that empty map is still passed to
                // saveData.
                when (id) {
                    CONFIG_KEY_SSIDS -> data.put("ssids", content)
                    CONFIG_KEY_APP_DNS -> data.put("dns", content)
                    CONFIG_KEY_HTTPS_DNS -> data.put("https_dns", content)
                    CONFIG_KEY_TNC_CONFIG -> data.put("tnc_config", content)
                    CONFIG_KEY_TNC_ETAG -> data.put("tnc_etag", content)
                    CONFIG_KEY_TNC_ABTEST -> data.put("tnc_abtest", content)
                    CONFIG_KEY_IS_FULL_CONFIG -> data.put("is_full_config", content)
                }

                // Logs the raw content only when debug logging is on.
                if (Logger.debug()) {
                    Logger.d("PushService", "saveData = $content")
                }
                // Any exception, including a failed cast of the depend, is swallowed, so a failed
                // save leaves no trace for the caller.
                val depend = TTNetInit.getMelveRenDepend()
                (depend as MelveRenDependImpl).saveData(context, data)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun getMdcAdapter(): ContextMapAdapter? {
            // Resolves the adapter once and caches it in mdcAdapter. The no-op adapter is cached
            // too, so later calls never look up a provider again.
            if (null == mdcAdapter) {
                val staticMDCBinder = ProviderLookup.findProvider()
                val mdcA: ContextMapAdapter?
                if (staticMDCBinder != null) {
                    mdcA = staticMDCBinder.provideAdapter()
                    // The substitute provider's adapter is still cached; only the warnings are
                    // logged.
                    if (staticMDCBinder is SubstituteServiceProvider) {
                        org.slf4j.helpers.Reporter.warn("Temporary mdcAdapter given by SubstituteServiceProvider.")
                        org.slf4j.helpers.Reporter.warn("This mdcAdapter will be replaced after backend initialization has completed.")
                    }
                } else {
                    org.slf4j.helpers.Reporter.error("Failed to find provider.")
                    org.slf4j.helpers.Reporter.error("Defaulting to no-operation MDCAdapter implementation.")
                    mdcA = NoOpMdcAdapter()
                }
                mdcAdapter = mdcA
            }
            return mdcAdapter
        }

        @JvmStatic
        fun collectThreadStats(pid: Int, threadCpuInfoMap: HashMap<Int, ThreadCpuInfo>) {
            // Each entry under /proc/<pid>/task is named by a thread id.
            val files = File("/proc/$pid/task/").listFiles()
            var threadStatInfo: ThreadStatInfo?
            for (file in files) {
                try {
                    val fiTime: Int

                    // Non-numeric entry names throw NumberFormatException and are skipped by the
                    // catch below.
                    fiTime = Integer.parseInt(file.name)

                    CollectorManager.getInstance()
                    threadStatInfo = MonitorJni.getThreadStatInfo(pid, fiTime)
                    // Skips thread id 0, missing stats, unnamed threads and threads with zero CPU
                    // time. Surviving threads are stored by thread id, replacing any earlier entry
                    // for that id.
                    if (fiTime == 0 || threadStatInfo == null || TextUtils.isEmpty(threadStatInfo.threadName) || threadStatInfo.threadCpuTime == 0L) continue
                    val threadCpuInfo = ThreadCpuInfo()
                    threadCpuInfo.tid = fiTime
                    threadCpuInfo.name = threadStatInfo.threadName
                    threadCpuInfo.cpuTime = threadStatInfo.threadCpuTime
                    threadCpuInfoMap[fiTime] = threadCpuInfo
                } catch (e: NumberFormatException) {
                }
            }
        }

        @JvmStatic
        fun getLogTypeUrl(type: CrashType?, params: JSONObject?): String {
            // NATIVE and ASAN share the native URL. JAVA, ANR and DART share the Java URL, and a
            // null or unlisted type also falls to the Java URL.
            var baseUrl = when (type) {
                CrashType.NATIVE -> CrashUrls.config.nativeUrl
                CrashType.JAVA, CrashType.ANR, CrashType.DART -> CrashUrls.config.javaUrl
                CrashType.COREDUMP -> CrashUrls.config.coredumpUrl
                CrashType.ASAN -> CrashUrls.config.nativeUrl
                CrashType.LAUNCH -> CrashUrls.config.launchUrl
                CrashType.NATIVE_CUSTOMIZE -> CrashUrls.config.customNativeUrl
                else -> CrashUrls.config.javaUrl
            }

            // Query parameters are added only when params holds at least one entry, so a null or
            // empty object returns the bare base URL.
            if (!CrashLog.isEmptyJson(params)) {
                baseUrl = appendDefaultParams(baseUrl, params)
            }
            return baseUrl
        }

        @JvmStatic
        fun URLProtocol.isSecure(): Boolean = name == "https" || name == "wss"

        @JvmStatic
        fun URLProtocol.isWebsocket(): Boolean = name == "ws" || name == "wss"

        @JvmStatic
        fun String.hasRequestBody(): Boolean = this != "GET" &&
            this != "HEAD"

        @JvmStatic
        fun l_2.readString(
            charset: Charset = Charsets.UTF_8,
        ): String = when (charset) {
            // UTF-8 reads every remaining byte of the source at once. Other charsets go through a
            // decoder on the source itself.
            Charsets.UTF_8 -> readByteArray().decodeToString()
            else -> charset.newDecoder().decode(this)
        }

        @JvmField
        var MAX_RETRY_COUNT = 3
        @JvmField
        var MAX_FILE_COUNT = 3
        @JvmField
        var MAX_DUMP_COUNT = 3
        /**
         * Ids 1 to 7 map one to one to the storage keys used by both loadConfigData and
         * saveConfigData, so the two mappings must stay in step.
         */
        private const val CONFIG_KEY_SSIDS = 1
        private const val CONFIG_KEY_APP_DNS = 2
        private const val CONFIG_KEY_HTTPS_DNS = 3
        private const val CONFIG_KEY_TNC_CONFIG = 4
        private const val CONFIG_KEY_TNC_ETAG = 5
        private const val CONFIG_KEY_TNC_ABTEST = 6
        private const val CONFIG_KEY_IS_FULL_CONFIG = 7

        @JvmField
        var controller: CrashRecord? = null
        @JvmField
        var sharedCollector: CrashReporter? = null

        @JvmField
        var initialized = false

        @JvmField
        var mdcAdapter: ContextMapAdapter? = null

        const val DEFAULT_FLAG = 0
    }
}
