package app.utils

import android.content.Context
import android.text.TextUtils

import androidx.compose.ui.unit.Dp

import coil.size.Scale

import com.android.billingclient.api.k0
import com.bytedance.crash.monitor.m
import com.bytedance.crash.runtime.DefaultWorkThread
import com.bytedance.crash.s
import com.bytedance.crash.t
import com.bytedance.crash.u_2
import com.bytedance.lark.nortavan_android.RustBuffer
import com.bytedance.lark.nortavan_android.RustCallStatus
import com.bytedance.lark.nortavan_android.UnhandledException
import com.bytedance.lark.nortavan_android.i
import com.google.common.base.y_2

import functions.BinaryFunction
import functions.UnaryFunction

import io.ktor.http.BadContentTypeFormatException

import dimension.ImageDimension
import dimension.PixelDimension

import http.HeaderEntry
import http.MediaType

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.lang.reflect.Method
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.Properties

import markdown.MarkdownNode
import markdown.TextNode

import monitoring.MonitorSettings

import ranges.ClosedSpan
import ranges.FloatSpan
import ranges.IntSpan
import ranges.SteppedSpan

import app.apm.event.ReporterHolder

import kotlin.b0_2

import kotlinx.coroutines.DispatchException
import kotlinx.serialization.json.e
import kotlinx.serialization.json.g_2
import kotlinx.serialization.json.n

import nortavan.proto.FuncErrorXccd070dff071baa5
import nortavan.proto.PageParams
import nortavan.proto.DorlaDorCodecError
import nortavan.proto.DorlaDorEncoderInputInfo

import contracts.UtilityContract

import streams.StreamUtils

import system.SystemUtils

abstract class CommonUtils : UtilityContract {

    companion object {

        const val DEFAULT_MIN = 0

        const val DEFAULT_MAX = 0

        @JvmField
        var isChecked: Boolean = false

        @JvmField
        var isLoaded: Boolean = false

        @JvmField
        var systemProperties: Properties? = null

        @JvmStatic
        fun IntSpan.withStep(step: Int): SteppedSpan {
            require(step > 0) { "Step must be positive, was: $step." }
            return SteppedSpan(first, last, if (this.step > 0) step else -step)
        }

        @JvmStatic
        fun ImageDimension.getPixelLimit(scale: Scale): Int {
            return when (this) {
                is PixelDimension -> pixels
                else -> when (scale) {
                    Scale.FILL -> Int.MIN_VALUE
                    Scale.FIT -> Int.MAX_VALUE
                }
            }
        }

        @JvmStatic
        fun Int.until(until: Int): IntSpan {
            return if (until <= Int.MIN_VALUE) IntSpan.EMPTY else IntSpan(this, until - 1, 1)
        }

        @JvmStatic
        fun createJson(builderAction: UnaryFunction): n {
            val default = kotlinx.serialization.json.b.d
            val builder = e()
            val configuration = default.a
            builder.a = configuration.a
            val inheritedFlag = configuration.e
            builder.b = configuration.b
            builder.c = configuration.c
            val indent = configuration.f
            val discriminator = configuration.g
            val discriminatorMode = configuration.j
            val inheritedOption = configuration.i
            builder.d = configuration.h
            builder.e = configuration.d
            val module = default.b
            builderAction.invoke(builder)
            if (indent != "    ") {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
            val resultConfiguration = g_2(
                builder.a,
                builder.b,
                builder.c,
                builder.e,
                inheritedFlag,
                indent,
                discriminator,
                builder.d,
                inheritedOption,
                discriminatorMode
            )
            val json = n(resultConfiguration, module)
            if (module == kotlinx.serialization.modules.h_2.a) {
                return json
            }
            module.a(k0(resultConfiguration))
            return json
        }

        @JvmStatic
        fun Double.coerceInDouble(
            minimumValue: Double,
            maximumValue: Double
        ): Double {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return if (this < minimumValue) {
                minimumValue
            } else if (this > maximumValue) {
                maximumValue
            } else {
                this
            }
        }

        @JvmStatic
        fun Float.coerceInFloat(
            minimumValue: Float,
            maximumValue: Float
        ): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return if (this < minimumValue) {
                minimumValue
            } else if (this > maximumValue) {
                maximumValue
            } else {
                this
            }
        }

        @JvmStatic
        fun Int.coerceInInt(
            minimumValue: Int,
            maximumValue: Int
        ): Int {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return if (this < minimumValue) {
                minimumValue
            } else if (this > maximumValue) {
                maximumValue
            } else {
                this
            }
        }

        @JvmStatic
        fun Long.coerceInLong(
            minimumValue: Long,
            maximumValue: Long
        ): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return if (this < minimumValue) {
                minimumValue
            } else if (this > maximumValue) {
                maximumValue
            } else {
                this
            }
        }

        @JvmStatic
        fun Dp.coerceAtLeastDp(
            minimumValue: Dp
        ): Dp {
            return if (this < minimumValue) minimumValue else this
        }

        @JvmStatic
        fun <T : Comparable<T>> T.coerceIn(minimumValue: T?, maximumValue: T?): T {
            if (minimumValue !== null && maximumValue !== null) {
                if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
                if (this < minimumValue) return minimumValue
                if (this > maximumValue) return maximumValue
            } else {
                if (minimumValue != null && this < minimumValue) return minimumValue
                if (maximumValue != null && this > maximumValue) return maximumValue
            }
            return this
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Comparable<T>> T.coerceIn(range: ClosedSpan): T {
            range as FloatSpan
            val rangeEnd = range.end
            val rangeStart = range.start
            if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            return when {
                range.lessThanOrEquals(
                    this,
                    rangeStart
                ) && !range.lessThanOrEquals(rangeStart, this) -> rangeStart as T
                range.lessThanOrEquals(
                    rangeEnd,
                    this
                ) && !range.lessThanOrEquals(this, rangeEnd) -> rangeEnd as T
                else -> this
            }
        }

        @JvmStatic
        fun boundedCapacity(value: Int, minimum: Int): Int {
            y_2.d(minimum, 1073741823, minimum <= 1073741823, "min (%s) must be less than or equal to max (%s)");
            return kotlin.math.min(kotlin.math.max(value, minimum), 1073741823)
        }

        @JvmStatic
        fun resumeWithException(
            cause: Throwable,
            continuation: kotlin.coroutines.c<*>
        ) {
            val exception = if (cause is DispatchException) cause.cause!! else cause
            continuation.resumeWith(Result.failure(exception))
            throw exception
        }

        @JvmStatic
        infix fun Int.downTo(to: Int): SteppedSpan {
            return SteppedSpan(this, to, -1)
        }

        @JvmStatic
        fun CharsetEncoder.encodeToBytes(input: CharSequence, fromIndex: Int, toIndex: Int): ByteArray {
            if (input is String) {
                if (fromIndex == 0 && toIndex == input.length) {
                    return input.toByteArray(charset())
                }
                return input.substring(fromIndex, toIndex).toByteArray(charset())
            }
            val encoded = encode(CharBuffer.wrap(input, fromIndex, toIndex))
            val destination = if (encoded.hasArray() && encoded.arrayOffset() == 0 && encoded.array().size == encoded.remaining()) {
                encoded.array()
            } else null
            if (destination === null) {
                return ByteArray(encoded.remaining()).apply {
                    encoded.get(this)
                }
            } else {
                return destination
            }
        }

        @JvmStatic
        fun Charset.charsetName(): String {
            return name()
        }

        @JvmField
        var getPropMethod: Method? = null

        // Reads the property through reflection first and falls back to the getprop command.
        @JvmStatic
        fun getSystemProperty(key: String): String? {
            var prop: String? = ""
            var bufferedReader: BufferedReader? = null
            val value = try {
                if (getPropMethod == null) {
                    val clazz = Class.forName("android.os.SystemProperties")
                    getPropMethod = clazz.getMethod("get", String::class.java)
                }
                getPropMethod!!.invoke(null, key) as String?
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            if (!TextUtils.isEmpty(value)) {
                return value
            }
            try {
                val process = Runtime.getRuntime().exec(arrayOf("getprop", key))
                bufferedReader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                prop = bufferedReader.readLine()
                process.destroy()
            } catch (e: Throwable) {
                // whatever was read so far is returned
            }
            StreamUtils.closeQuietly(bufferedReader)
            return prop
        }

        // Merges runs of adjacent text nodes from fromInclusive up to and including toInclusive.
        @JvmStatic
        fun mergeTextRange(fromInclusive: MarkdownNode?, toInclusive: MarkdownNode?) {
            var start: TextNode? = null
            var end: TextNode? = null
            var length = 0
            var node = fromInclusive
            while (node != null) {
                if (node is TextNode) {
                    end = node
                    if (start == null) {
                        start = node
                    }
                    length += node.literal.length
                } else {
                    mergeTextNodes(start, end, length)
                    start = null
                    end = null
                    length = 0
                }
                if (node === toInclusive) {
                    break
                }
                node = node.next
            }
            mergeTextNodes(start, end, length)
        }

        @JvmStatic
        fun mergeTextNodes(start: TextNode?, end: TextNode?, length: Int) {
            if (start === null || end === null || start === end) return
            val buffer = StringBuilder(length).apply {
                append(start.literal)
            }
            var current: MarkdownNode? = start.next
            val stop: MarkdownNode? = end.next
            while (current !== stop) {
                buffer.append((current as TextNode).literal)
                val next = current.next
                current.unlink()
                current = next
            }
            start.literal = buffer.toString()
        }

        @JvmStatic
        fun getLogTag(tag: String): String {
            val builder = StringBuilder()
            if (channel == null) {
                synchronized(CommonUtils::class.java) {
                    if (channel == null) {
                        channel = SystemUtils.getInstance().getBuildConfig().getChannelInfo().channel
                    }
                }
            }
            return com.google.android.gms.measurement.internal.a_2.g(builder, channel, tag)
        }

        @JvmField
        var sdkBuild: String? = null

        @JvmField
        var sdkVersion: String? = null

        @JvmField
        var channel: String? = null

        @JvmField
        var isEnabled = false

        @JvmField
        @Volatile
        var retryCount = 0

        @JvmField
        @Volatile
        var lastError: String? = null

        @JvmField
        var debugMode = false

        @JvmStatic
        fun initCrashMonitor() {
            com.bytedance.crash.util.e.y("initAsyncForEvent")

            if (ReporterHolder.instance == null) {
                synchronized(ReporterHolder::class.java) {
                    if (ReporterHolder.instance == null) {
                        val context = com.bytedance.crash.e.a().a
                        val holder = ReporterHolder()
                        val monitor = m.o(
                            context,
                            "YOUR_APP_ID",
                            4020190L,
                            4020190L,
                            MonitorSettings.DEFAULT
                        )
                        holder.target = monitor
                        monitor.g = "release"
                        val controller = m.a
                        if (controller != null) {
                            monitor.f_2 = controller.d("0")
                        }
                        ReporterHolder.instance = holder
                    }
                }
            }

            com.bytedance.crash.general.a_2.a()?.b()
            com.bytedance.crash.ensure.a_2.a()
        }

        @JvmStatic
        fun initCrashReporter(context: Context, file: File) {
            if (t.a != null) return

            synchronized(t::class.java) {
                if (t.a == null) {
                    t.a = t(context, file)
                }
            }
        }

        @JvmStatic
        fun initWorkThread() {
            if (u_2.a != null) return

            synchronized(u_2::class.java) {
                if (u_2.a == null) {
                    u_2.a =
                        u_2().also { DefaultWorkThread.b(s(2)) }
                }
            }
        }

        @JvmStatic
        fun isCrashReporterInitialized(): Boolean {
            return t.a != null
        }

        @JvmStatic
        fun parseContentType(value: String): MediaType {
            if (value.isBlank()) return MediaType.ANY

            val head = kotlin.collections.u_2.e0(android.support.v4.media.session.h_2.o(value)) as HeaderEntry

            val type = head.value
            val typeParam = head.params

            val slashIndex = type.indexOf('/')
            if (slashIndex == -1) {
                check(type.trim() == "*") { throw BadContentTypeFormatException(value) }
                return MediaType.ANY
            }

            val name = type.substring(0, slashIndex).trim()
            val subtype = type.substring(slashIndex + 1).trim()

            if (name.isEmpty() || ' ' in name ||
                subtype.isEmpty() || ' ' in subtype || '/' in subtype
            ) {
                throw BadContentTypeFormatException(value)
            }

            return MediaType(name, subtype, typeParam)
        }

        /**
         * Creates a native Ogg Opus encoder handle through the FFI call.
         */
        @JvmStatic
        @Throws(UnhandledException::class, IOException::class)
        fun encodeDorlaDor(
            info: com.bytedance.lark.nortavan_android.h_2,
            sampleRateIn: Long,
            channelsIn: String?
        ): com.bytedance.lark.nortavan_android.g_2 {
            val status = RustCallStatus()
            val message = PageParams(
                DorlaDorEncoderInputInfo(info.a, info.b),
                sampleRateIn,
                channelsIn,
                null,
                null
            )
            val encodedSize = PageParams.ADAPTER.encodedSize(message)
            val value: RustBuffer.ByValue
            if (encodedSize > 0) {
                value = com.bytedance.lark.nortavan_android.j.a(encodedSize)
                val data = value.data!!
                val stream: OutputStream = com.bytedance.lark.nortavan_android.e(data)
                message.encode(stream)
                stream.close()
            } else {
                value = com.bytedance.lark.nortavan_android.j.a(0)
            }
            val pointer = com.bytedance.lark.nortavan_android.f.a()
                .molten_ffi_nortavan_new1(
                    (com.bytedance.lark.nortavan_android.f.c.value as Number).toLong(),
                    8402609472340883914L,
                    value,
                    status
                )
            if (status.isSuccess()) {
                return com.bytedance.lark.nortavan_android.g_2(pointer)
            }
            if (!status.isError()) {
                if (!status.isPanic()) {
                    throw UnhandledException("Unknown rust call status: $status.code")
                }
                val errorBuf = status.error_buf
                val len = errorBuf.len
                if (len <= 0) {
                    throw UnhandledException("Rust panic")
                }
                val panicMessage = try {
                    val byteArray = errorBuf.data?.getByteArray(0L, len)
                    (if (byteArray != null) String(byteArray, kotlin.text.c.a) else null)!!
                } finally {
                    com.bytedance.lark.nortavan_android.j.c(status.error_buf)
                }
                throw UnhandledException(panicMessage)
            }
            val errorBuf = status.error_buf
            val bytes = com.bytedance.lark.nortavan_android.j.b(errorBuf)
            val err: DorlaDorCodecError = FuncErrorXccd070dff071baa5.ADAPTER.decode(bytes).err
            throw i.n(err)
        }

        @JvmStatic
        fun IntSpan.reversed(): SteppedSpan {
            return SteppedSpan(last, first, -step)
        }

        @JvmStatic
        fun clampToInt(value: Long): Int {
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            if (value < Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        @JvmStatic
        fun startCoroutineCancellable(
            block: BinaryFunction,
            receiver: Any?,
            completion: kotlin.coroutines.c<*>
        ) {
            try {
                val continuation = android.support.v4.media.f.p(android.support.v4.media.f.c(block, receiver, completion))
                kotlinx.coroutines.internal.b.i(Result.success(b0_2.a), continuation)
            } catch (e: Throwable) {
                resumeWithException(e, completion)
            }
        }
    }
}
