/*
 * Static helpers that cover network text and URL handling, image rasterising, serializer lookup,
 * undispatched coroutine start, native library loading, process identity, on-disk storage folders
 * and detection of "not responding" states. All state sits in mutable companion fields that are
 * shared across the process. Directory and file getters fill their cache fields lazily under the
 * AppUtils class lock. They build on getBaseDirectory, which reads SdkMonitorUtils.application, so
 * that application must be available before the first call. getAnrInfo keeps lastAnrInfo and
 * lastAnrTime between calls so that a repeated report can be suppressed. The file-level Suppress
 * lets executeCoroutineBlock reach internal kotlinx.coroutines members such as makeCompletingOnce.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils

import coil.size.Scale
import coil.decode.DecodeUtils
import coil.size.Size

import kotlin.jvm.functions.Function2

import app.apm.event.ReporterHolder

import app.utils.CommonUtils

import app.monitor.util.SdkMonitorUtils

import com.bytedance.crash.CrashContext

import com.bytedance.crash.anr.AnrInfoHelper

import com.bytedance.librarian.NativeLibrarian

import app.log.ApmLogger

import npth.util.NpthUtils

import io.ktor.http.ContentType

import apm.ApmInstance

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlin.math.roundToInt
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally as t
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.io.InternalIoApi
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

/**
 * Declares transform as its only abstract member and puts everything else in the companion, so
 * Java callers reach the helpers as plain static members.
 */
public abstract class AppUtils {
    public companion object {

        const val DEFAULT_VALUE: Int = 0
        const val INITIAL_VALUE: Int = 0

        /**
         * Cache fields for the storage getters below. A null value means "not built yet", and the
         * matching getter builds the value on its next call.
         */
        @JvmField
        var baseDirectory: File? = null
        @JvmField
        var flushDirectory: File? = null
        @JvmField
        var persistentFile: File? = null
        @JvmField
        var persistentDirectory: File? = null

        @JvmStatic
        fun arrayToString(
            array: Array<Any?>,
            start: Int,
            count: Int,
            thisCollection: Collection<*>?,
        ): String {
            // The capacity is only a size hint of roughly three characters per element plus the
            // brackets. The string grows past it when elements print longer.
            val result: StringBuilder = StringBuilder(count * 3 + 2).append("[")
            for (i in 0 until count) {
                val element: Any? = array[start + i]
                if (i > 0) {
                    result.append(", ")
                }
                // An identity check marks a collection that contains itself, which keeps printing
                // from recursing. For example, elements "a" and thisCollection give "[a, (this
                // Collection)]". When start + count runs past the array, an index exception is
                // thrown.
                if (element === thisCollection) {
                    result.append("(this Collection)")
                } else {
                    result.append(element)
                }
            }
            return result.append("]").toString()
        }

        @JvmStatic
        fun parseCharset(contentType: ContentType): Charset? {
            // A Content-Type with no charset parameter yields null right away.
            val charset = contentType.parameter("charset") ?: return null
            return try {
                // An unknown or malformed charset name throws IllegalArgumentException. The catch
                // turns that into null, so callers see a single "no usable charset" result.
                Charset.forName(charset)
            } catch (cause: IllegalArgumentException) {
                null
            }
        }


        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            bitmapConfig: Bitmap.Config?,
            size: Size,
            scale: Scale,
            allowInexactSize: Boolean,
        ): Bitmap {
            // Fast path: an existing bitmap is returned unchanged only when its config equals the
            // effective target config. That target is ARGB_8888 when bitmapConfig is null or
            // NpthUtils.isHardwareConfig accepts it, and bitmapConfig otherwise.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap.config == if (bitmapConfig != null && !NpthUtils.isHardwareConfig(bitmapConfig)) bitmapConfig else Bitmap.Config.ARGB_8888) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    // Without allowInexactSize, the bitmap is reused only if scaling it to the
                    // requested limits would leave it unchanged. Size.ORIGINAL uses the bitmap's
                    // own dimensions, so its multiplier is exactly 1.0.
                    if (DecodeUtils.computeSizeMultiplier(
                            bitmap.width,
                            bitmap.height,
                            if (size == Size.ORIGINAL) {
                                bitmap.width
                            } else {
                                with(CommonUtils) { size.width.getPixelLimit(scale) }
                            },
                            if (size == Size.ORIGINAL) {
                                bitmap.height
                            } else {
                                with(CommonUtils) { size.height.getPixelLimit(scale) }
                            },
                            scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }

            // Slow path: the drawable is drawn into a new bitmap. mutate() is called first, so the
            // bounds changes below do not leak into a constant state that is shared with other
            // drawables.
            val mutatedDrawable = drawable.mutate()
            var sourceWidth = (mutatedDrawable as? BitmapDrawable)?.bitmap?.width ?: mutatedDrawable.intrinsicWidth
            // Drawables with no intrinsic size report -1. Any non-positive width or height falls
            // back to 512 pixels, which keeps createBitmap from receiving zero or negative
            // dimensions.
            if (sourceWidth <= 0) {
                sourceWidth = 512
            }
            var sourceHeight = (mutatedDrawable as? BitmapDrawable)?.bitmap?.height ?: mutatedDrawable.intrinsicHeight
            if (sourceHeight <= 0) {
                sourceHeight = 512
            }
            // The same multiplier is applied to both sides, which preserves the aspect ratio. For
            // example, a 100×50 source with limits of 200×200 and Scale.FIT takes the smaller
            // ratio, 2.0, and gives a 200×100 bitmap.
            val scaleFactor = DecodeUtils.computeSizeMultiplier(
                sourceWidth,
                sourceHeight,
                if (size == Size.ORIGINAL) {
                    sourceWidth
                } else {
                    with(CommonUtils) { size.width.getPixelLimit(scale) }
                },
                if (size == Size.ORIGINAL) {
                    sourceHeight
                } else {
                    with(CommonUtils) { size.height.getPixelLimit(scale) }
                },
                scale
            )

            val targetWidth = (sourceWidth * scaleFactor).roundToInt()
            val targetHeight = (scaleFactor * sourceHeight).roundToInt()

            // This uses the same effective config rule as the fast path, so a hardware or null
            // config is rendered into ARGB_8888, which can be drawn into with a software Canvas.
            val bitmap =
                Bitmap.createBitmap(targetWidth, targetHeight,
                    if (bitmapConfig == null || NpthUtils.isHardwareConfig(bitmapConfig)) Bitmap.Config.ARGB_8888 else bitmapConfig
                )

            // The bounds are saved as four ints rather than as the Rect itself, because setBounds
            // below may update that Rect in place.
            val previousBounds = mutatedDrawable.bounds
            val left = previousBounds.left
            val top = previousBounds.top
            val right = previousBounds.right
            val bottom = previousBounds.bottom

            // Drawing fills the whole target. Restoring the old bounds afterwards leaves the
            // drawable positioned as the caller had it.
            mutatedDrawable.setBounds(0, 0, targetWidth, targetHeight)
            mutatedDrawable.draw(Canvas(bitmap))
            mutatedDrawable.setBounds(left, top, right, bottom)

            return bitmap
        }

        @JvmStatic
        fun getAppInstance(context: Context?): ApmInstance? {
            // A null context yields null even when an instance already exists.
            if (context == null) return null
            // Double-checked locking on the ApmInstance class: a fast unlocked read, then a
            // re-check inside the lock, so only one thread constructs the instance.
            if (ApmInstance.instance == null) {
                synchronized(ApmInstance::class.java) {
                    if (ApmInstance.instance == null) ApmInstance.instance = ApmInstance(context)
                }
            }
            return ApmInstance.instance
        }

        @OptIn(InternalIoApi::class)
        @JvmStatic
        fun decodeToString(
            decoder: CharsetDecoder,
            input: Source,
        ): String {
            // buffer.size is a Long that counts only the bytes already buffered, so it is clamped
            // to Int range and serves only as a starting capacity.
            val maxCharactersSize = Math.min(Int.MAX_VALUE.toLong(), input.buffer.size).toInt()
            val dst = StringBuilder(maxCharactersSize)

            // UTF-8 reads the source straight into a String. Every other charset reads all
            // remaining bytes and decodes them with String(bytes, charset). Either way, only
            // decoder.charset() is used and the decoder's own state and error settings play no
            // part.
            when (decoder.charset()) {
                Charsets.UTF_8 -> {
                    dst.append(input.readString())
                }
                else -> {
                    val array = input.readByteArray()
                    dst.append(String(array, decoder.charset()))
                }
            }

            return dst.toString()
        }

        @JvmStatic
        fun withTextCharset(contentType: ContentType, charset: Charset): ContentType {
            val currentContentType = contentType.contentType.lowercase()
            // Only a top-level type of "text", compared case-insensitively, gets a charset
            // parameter. For example, text/plain gains one while application/json comes back as
            // the same object.
            if (currentContentType != "text") return contentType
            return contentType.withParameter("charset", with(CommonUtils) { charset.charsetName() })
        }

        @JvmStatic
        fun urlEncode(value: String): String =
            try {
                URLEncoder.encode(value, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // UTF-8 is always supported on the JVM. Any UnsupportedEncodingException is still
                // rethrown unchecked, so callers need no checked handling.
                throw IllegalArgumentException(e)
            }

        @JvmStatic
        fun appendQueryParams(url: String, queryParams: Map<String, String>?): String {
            var urlWithParameters = url
            // A URL made only of digits is returned unchanged, and so is a null or empty parameter
            // map. In both cases no sdk_version is added.
            if (!TextUtils.isDigitsOnly(urlWithParameters)) {
                if (queryParams != null && !queryParams.isEmpty()) {
                    // A "?" is appended only when the URL has none yet. The next check then
                    // decides whether the first pair follows it directly or is joined with "&".
                    if (urlWithParameters.indexOf("?") < 0) urlWithParameters += "?"
                    if (urlWithParameters.endsWith("?")) {
                        urlWithParameters = "${urlWithParameters}${urlEncode("sdk_version")}=${
                            urlEncode(
                                1.toString()
                            )
                        }"
                    } else {
                        urlWithParameters = """$urlWithParameters&${urlEncode("sdk_version")}=${
                            urlEncode(
                                1.toString()
                            )
                        }"""
                    }
                    if (queryParams.size > 0) {
                        // Pairs are appended in the map's iteration order. Keys and values are
                        // encoded separately, so "=" or "&" inside them cannot break the query.
                        for (entry in queryParams.entries) {
                            if (queryParams[entry.key] != null) {
                                if (urlWithParameters.endsWith("?")) {
                                    urlWithParameters =
                                        "${urlWithParameters}${urlEncode(entry.key)}=${
                                            urlEncode(
                                                queryParams[entry.key].toString()
                                            )
                                        }"
                                } else {
                                    urlWithParameters =
                                        """$urlWithParameters&${urlEncode(entry.key)}=${
                                            urlEncode(
                                                queryParams[entry.key].toString()
                                            )
                                        }"""
                                }
                            }
                        }
                    }
                }
            }
            return urlWithParameters
        }

        @JvmStatic
        fun encodeIntoSink(
            encoder: CharsetEncoder,
            destination: Sink,
            input: CharSequence,
            charactersOffset: Int,
            charactersCount: Int,
        ) {
            var offset = charactersOffset
            // The loop runs until offset reaches charactersCount. Each pass encodes input from
            // offset up to charactersCount with CommonUtils.encodeToBytes, writes every produced
            // byte to destination, and then advances offset by the byte count written.
            while (offset < charactersCount) {
                val dst = with(CommonUtils) { encoder.encodeToBytes(input, offset, charactersCount) }
                destination.write(dst, 0, dst.size)

                val written = dst.size
                check(written >= 0)
                offset += written
            }
        }

        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun findPolymorphicSerializer(
            serializer: AbstractPolymorphicSerializer<*>,
            decoder: CompositeDecoder,
            klassName: String?,
        ): DeserializationStrategy<out Any> {
            // findPolymorphicSerializerOrNull returns null when the class name has no registered
            // subtype. throwSubtypeNotRegistered then throws a SerializationException that names
            // the subtype and the base class, so this method never returns null.
            return serializer.findPolymorphicSerializerOrNull(decoder, klassName)
                ?: throwSubtypeNotRegistered(klassName, serializer.baseClass)
        }

        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun findEncoderOrThrow(
            serializer: AbstractPolymorphicSerializer<Any>,
            encoder: Encoder,
            value: Any,
        ): SerializationStrategy<Any> {
            // The error message uses the simple class name, or toString of the KClass when there
            // is none, as happens for anonymous classes.
            return serializer.findPolymorphicSerializerOrNull(encoder, value)
                ?: throwSubtypeNotRegistered((value::class.simpleName ?: value::class.toString()), serializer.baseClass)
        }

        private const val MASK64: Long = 0xffL

        // Big-endian: b0 is the most significant byte.
        @JvmStatic
        fun bytesToLong(
            b0: Byte,
            b1: Byte,
            b2: Byte,
            b3: Byte,
            b4: Byte,
            b5: Byte,
            b6: Byte,
            b7: Byte,
        ): Long {
            // Each byte is masked with 0xff before shifting, so a negative byte contributes only
            // its own 8 bits instead of sign-extended ones. For example, bytes 0,0,0,0,0,0,1,0xFF
            // give 0x01FF = 511.
            return MASK64 and (b0.toLong()) shl 56 or
                    (MASK64 and (b1.toLong()) shl 48) or
                    (MASK64 and (b2.toLong()) shl 40) or
                    (MASK64 and (b3.toLong()) shl 32) or
                    (MASK64 and (b4.toLong()) shl 24) or
                    (MASK64 and (b5.toLong()) shl 16) or
                    (MASK64 and (b6.toLong()) shl 8) or
                    (MASK64 and (b7.toLong()))
        }


        @JvmStatic
        fun fillNulls(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // The range is half-open, [fromIndex, toIndex): toIndex itself stays untouched, and
            // toIndex <= fromIndex clears nothing. An index outside the array throws.
            for (i in fromIndex..toIndex - 1 step 1) {
                array[i] = null
            }
        }

        /**
         * Cached by getProcessName2 and checkMainProcess. Neither method locks, so concurrent
         * first calls may each compute the value, and the last write wins.
         */
        @JvmField
        var processName: String? = null
        @JvmField
        var isMainProcess: Boolean? = null
        @JvmField
        var appContext: Context? = null
        /**
         * Uptime in milliseconds of the last ANR that getAnrInfo reported or matched, used for its
         * 5 s guard. -1 means none yet.
         */
        @JvmField
        var lastAnrTime: Long = -1
        /**
         * The last reported error state, which isSameAnr compares against so that the same ANR is
         * not formatted twice.
         */
        @JvmField
        var lastAnrInfo: ActivityManager.ProcessErrorStateInfo? = null

        @JvmStatic
        fun getProcessName2(context: Context): String {
            if (processName == null) {
                var name: String? = null
                // Resolution order: Application.getProcessName on API 28 and later, then the
                // running-process entry whose pid matches this process, then a reflective call to
                // ActivityThread.currentProcessName. Any exception in a step just moves on to the
                // next one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        name = Application.getProcessName()
                    } catch (_: Exception) {
                    }
                }

                if (name == null) {
                    try {
                        val activityManager =
                            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                        if (activityManager != null) {
                            val processes = activityManager.runningAppProcesses
                            val myPid = android.os.Process.myPid()
                            if (processes != null) {
                                for (ai in processes) {
                                    if (ai.pid == myPid) {
                                        name = ai.processName
                                        break
                                    }
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                }

                if (name == null) {
                    try {
                        val clazz = Class.forName("android.app.ActivityThread")
                        val method = clazz.getDeclaredMethod("currentProcessName")
                        method.setAccessible(true)
                        val result = method.invoke(null)
                        if (result is String) {
                            name = result
                        }
                    } catch (_: Exception) {
                    }

                    // The package name is the final fallback, and it also covers an empty name
                    // from reflection. The fallback lies inside the block that runs only when the
                    // earlier steps left name null.
                    if (name.isNullOrEmpty()) {
                        name = context.packageName
                    }
                }

                processName = name
            }

            // The !! holds because every path above assigns a non-null name before it is cached.
            return processName!!
        }

        @JvmStatic
        fun getBaseDirectory(): File? {
            // All storage getters lock on the same class monitor. JVM monitors are reentrant, so
            // the nested getBaseDirectory calls inside the other getters do not deadlock.
            synchronized(AppUtils::class.java) {
                if (baseDirectory == null) {
                    // The base folder is a fixed subfolder of the application's internal files
                    // directory. mkdirs creates any missing parents.
                    baseDirectory = File(SdkMonitorUtils.application.filesDir, "apm6")
                    if (!baseDirectory!!.exists()) {
                        baseDirectory!!.mkdirs()
                    }
                }
                return baseDirectory
            }
        }

        @JvmStatic
        fun getFlushDirectory(): File? {
            synchronized(AppUtils::class.java) {
                if (flushDirectory == null) {
                    // The flush folder sits inside the base folder, so this call also creates the
                    // base folder on first use.
                    val file = File(getBaseDirectory(), "flush")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    flushDirectory = file
                    if (SdkMonitorUtils.isDebugMode()) {
                        ApmLogger.info("APM-Slardar", "prepare FlushDirectory success. name=${flushDirectory}")
                    }
                }
                return flushDirectory
            }
        }

        @JvmStatic
        fun getPersistentDirectory(): File? {
            synchronized(AppUtils::class.java) {
                if (persistentDirectory == null) {
                    val file: File
                    // The main process and other processes get separate persistent folders, so a
                    // child process never writes into the main process's folder.
                    if (SdkMonitorUtils.isMainProcess()) {
                        file = File(getBaseDirectory(), "persistent")
                    } else {
                        file = File(getBaseDirectory(), "child_process_persistent")
                    }
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    persistentDirectory = file
                    if (SdkMonitorUtils.isDebugMode()) {
                        ApmLogger.info(
                            "APM-Slardar",
                            "prepare PersistentDirectory success. name=${persistentDirectory}"
                        )
                    }
                }
                return persistentDirectory
            }
        }

        @JvmStatic
        fun getPersistentFile(): File? {
            synchronized(AppUtils::class.java) {
                if (persistentFile == null) {
                    try {
                        // The file name comes from the process name: "." becomes "_", ":" becomes
                        // "-", and ".bin" is added. For example, "a.b:push" becomes
                        // "a_b-push.bin".
                        val fileName =
                            SdkMonitorUtils.getProcessName()!!.replace(".", "_")
                                .replace(":", "-") + ".bin"
                        // Child-process files are prefixed with the session start time, for
                        // example "1700_a_b-push.bin" if the session started at 1700. Each child
                        // session therefore gets its own file, while the main process reuses one
                        // name.
                        val lastFileName: String = if (SdkMonitorUtils.isMainProcess()) {
                            fileName
                        } else {
                            "${SdkMonitorUtils.getSessionStartMillis()}_${fileName}"
                        }
                        val file = File(getPersistentDirectory(), lastFileName)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        persistentFile = file
                        if (SdkMonitorUtils.isDebugMode()) {
                            ApmLogger.info(
                                "APM-Slardar",
                                "prepare PersistentFile success. fileName=$persistentFile"
                            )
                        }
                    } catch (e: Exception) {
                        // On failure, such as a null process name or createNewFile throwing, the
                        // error is logged and persistentFile stays null, so the next call tries
                        // again.
                        ApmLogger.error(
                            "APM-Slardar",
                            "prepare PersistentFile fail.",
                            e
                        )
                    }
                }
                return persistentFile
            }
        }

        // Polls up to 150 times, 600 ms apart, for a process reported as not responding.
        @JvmStatic
        fun getAnrInfo(context: Context): String? {
            // Calls within 5000 ms of the last reported or matched ANR return null at once. With
            // the initial -1, this triggers only when uptime is below 4999 ms.
            if (SystemClock.uptimeMillis() - lastAnrTime < 5000) {
                println("get_anr_info_is_time_out")
                return null
            }
            try {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                var proc: ActivityManager.ProcessErrorStateInfo? = null
                var tryTimes = 0
                val maxTimes = 150

                if (am != null) {
                    while (true) {
                        // The first NOT_RESPONDING entry is taken, whichever process it belongs
                        // to. When the list has none, the method sleeps and polls again. This can
                        // block the caller for 149 sleeps of 600 ms, about 89.4 s, before giving
                        // up.
                        val procs = am.processesInErrorState
                        if (procs != null) {
                            for (info in procs) {
                                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                                    proc = info
                                    break
                                }
                            }
                        }
                        if (proc == null) {
                            if (maxTimes == ++tryTimes) {
                                break
                            }
                            SystemClock.sleep(600)
                        } else {
                            break
                        }
                    }
                    if (proc == null) {
                        println("get_anr_info_times_out")
                    }
                }

                // The ANR counts only if the entry found belongs to this process. A foreign
                // process's entry ends the method with null.
                if (proc != null && android.os.Process.myPid() == proc.pid) {
                    // A repeat of the previous ANR only refreshes lastAnrTime, which extends the 5
                    // s guard, and returns null. A new one is stored and returned in formatted
                    // form.
                    if (lastAnrInfo != null && AnrInfoHelper.isSameAnr(lastAnrInfo, proc)) {
                        lastAnrTime = SystemClock.uptimeMillis()
                        return null
                    } else {
                        lastAnrInfo = proc
                        lastAnrTime = SystemClock.uptimeMillis()
                        return AnrInfoHelper.formatAnrInfo(proc)
                    }
                }
            } catch (_: Throwable) {
            }
            return null
        }

        @JvmStatic
        fun reportAnrError(throwable: Throwable) {
            ReporterHolder.reportWithStorageState("NPTH_ANR_ERROR", throwable)
        }

        @JvmStatic
        fun isInAnrState(): Boolean {
            // Reads the context held by CrashContext. With no ActivityManager, the answer is
            // false.
            val am = CrashContext.getInstance().context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
            val myPid = android.os.Process.myPid()
            // The process is treated as being in an ANR unless proven otherwise. It is cleared if
            // this pid appears in the running-process list, or if its error-state entry is marked
            // CRASHED.
            var inAnrState = true

            val processes = am.runningAppProcesses
            if (processes != null) {
                for (info in processes) {
                    if (info != null && info.pid == myPid) {
                        inAnrState = false
                        break
                    }
                }
            }

            if (inAnrState) {
                val procs = am.processesInErrorState
                var crashed = false

                if (procs != null) {
                    for (info in procs) {
                        if (info != null && info.pid == myPid) {
                            // Only the first error entry for this pid decides. NOT_RESPONDING, or
                            // no entry at all, leaves the result true.
                            crashed = info.condition == ActivityManager.ProcessErrorStateInfo.CRASHED
                            break
                        }
                    }
                }

                if (crashed) {
                    inAnrState = false
                }
            }

            return inAnrState
        }

        @JvmStatic
        fun checkMainProcess(context: Context): Boolean {
            if (isMainProcess != null) {
                return isMainProcess!!
            } else {
                // This is the main process when its resolved name equals the package name, which
                // is Android's default name for an app's main process. The answer is cached after
                // the first call.
                isMainProcess = getProcessName2(context) == context.packageName
                return isMainProcess!!
            }
        }

        @JvmStatic
        fun loadNativeLibrary(context: Context, name: String) {
            // Only the first context passed in is kept. Later calls never replace it.
            if (appContext == null) {
                appContext = context
            }

            // Loading goes through the installed NativeLibrarian when there is one. Otherwise
            // System.loadLibrary maps name to lib<name>.so in the app's native library path.
            val originLibrarian: NativeLibrarian? = NativeLibrarian.instance
            if (originLibrarian != null) {
                originLibrarian.load(name)
            } else {
                System.loadLibrary(name)
            }
        }

        // Runs the block without dispatching and returns its result, or COROUTINE_SUSPENDED
        // while the parent still waits for children.
        @Suppress("EXPOSED_PARAMETER_TYPE")
        @JvmStatic
        fun executeCoroutineBlock(
            parent: ScopeCoroutine<Any?>,
            alwaysRethrow: Boolean,
            receiver: ScopeCoroutine<Any?>,
            block: Function2<Any?, Any?, Any?>,
        ): Any? {
            // The block runs on the current thread, without going through a dispatcher, with
            // receiver as its receiver and parent as its completion. A throw from the block
            // becomes a result of type t (CompletedExceptionally) rather than escaping.
            val result = try {
                when (block) {
                    is BaseContinuationImpl -> {
                        // A compiled suspend lambda is a BaseContinuationImpl, so calling it
                        // directly starts its body. Any other Function2 is started through
                        // startCoroutineUninterceptedOrReturn.
                        block.invoke(receiver, parent)
                    }
                    else -> {
                        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, parent)
                    }
                }
            } catch (cause: DispatchException) {
                // A DispatchException is an exception thrown while dispatching rather than a
                // failure of the block itself. The parent is completed with its underlying cause,
                // which is then rethrown to the caller.
                parent.makeCompleting(t(cause.cause!!, false))
                throw cause.cause!!
            } catch (cause: Throwable) {
                t(cause, false)
            }

            // When the block suspended, it resumes parent later, so nothing is completed here.
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result
            }

            val updatedState = parent.makeCompletingOnce(result)
            // When makeCompletingOnce returns COMPLETING_WAITING_CHILDREN, children are still running, so the caller is told to
            // suspend.
            if (updatedState === COMPLETING_WAITING_CHILDREN) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }

            // The parent has fully completed at this point, and this hook runs before the final
            // state is returned or thrown.
            parent.afterCompletionUndispatched()

            when (updatedState) {
                is t -> {
                    // A TimeoutCancellationException raised for this same parent counts as that
                    // coroutine's own timeout. Unless alwaysRethrow is set, it is not propagated.
                    if (!alwaysRethrow) {
                        val cause = updatedState.cause
                        if (cause is TimeoutCancellationException && cause.coroutine === parent) {
                            // For that own timeout, the block's raw result is returned. If the
                            // block itself failed, its own exception is thrown instead of the
                            // timeout.
                            return if (result is t) throw result.cause else result
                        }
                    }
                    // Any other exceptional final state is thrown. A normal state is returned
                    // after unboxState removes the internal wrapper used for incomplete values.
                    throw updatedState.cause
                }
                else -> return updatedState.unboxState()
            }
        }
    }

    /**
     * None of the companion helpers call this. Every concrete subclass must provide it.
     */
    abstract fun transform(name: String, values: List<*>): List<*>
}
