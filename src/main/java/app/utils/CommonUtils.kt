/*
 * Provides stateless helpers for ranges, progressions, clamping, charset encoding, content-type
 * parsing and merging of markdown text nodes, alongside one-time initialisers and a native encoder
 * call, all kept in the companion of an abstract class. The stateful helpers keep lazily created
 * singletons or cached values in mutable companion fields and create them once, checking for null
 * before and again inside a synchronized block. startCoroutineCancellable sends any start-up
 * failure through resumeWithException, and mergeTextRange hands each collected run of text nodes
 * to mergeTextNodes. encodeDorlaDor serializes its arguments into a native buffer, calls the
 * native constructor and turns the returned call status into either a handle or a thrown
 * exception.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.utils

import android.content.Context
import android.text.TextUtils

import androidx.compose.ui.unit.Dp

import coil.size.Scale
import coil.size.Dimension as ImageDimension
import coil.size.Dimension.Pixels as PixelDimension

import com.bytedance.crash.monitor.m
import com.bytedance.crash.runtime.DefaultWorkThread
import com.bytedance.crash.t
import com.bytedance.crash.u_2
import com.bytedance.lark.nortavan_android.RustBuffer
import com.bytedance.lark.nortavan_android.RustCallStatus
import com.bytedance.lark.nortavan_android.UnhandledException
import com.bytedance.lark.nortavan_android.CodecErrorMapper
import com.bytedance.lark.nortavan_android.DorlaDorEncoderInputInfo2
import com.bytedance.lark.nortavan_android.DorlaDorPointerOutputStream
import com.bytedance.lark.nortavan_android.NativeLib
import com.bytedance.lark.nortavan_android.RustObjectHandle
import com.google.common.base.Preconditions

import kotlin.jvm.functions.Function2 as BinaryFunction
import kotlin.jvm.functions.Function1 as UnaryFunction

import io.ktor.http.BadContentTypeFormatException

import io.ktor.http.HeaderValue as HeaderEntry
import io.ktor.http.ContentType as MediaType
import io.ktor.http.parseHeaderValue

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

import org.commonmark.node.Node as MarkdownNode
import org.commonmark.node.Text as TextNode

import monitoring.MonitorSettings

import kotlin.ranges.ClosedRange as ClosedSpan
import kotlin.ranges.ClosedFloatingPointRange as FloatSpan
import kotlin.ranges.IntProgression as IntSpan
import kotlin.ranges.IntProgression as SteppedSpan

import app.apm.event.ReporterHolder

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.DispatchException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import nortavan.proto.FuncErrorXccd070dff071baa5
import nortavan.proto.PageParams
import nortavan.proto.DorlaDorCodecError
import nortavan.proto.DorlaDorEncoderInputInfo

import contracts.UtilityContract

import app.graphics.closeQuietly

import io.mirozo.app.android.BuildConfig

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

        /**
         * Keeps the receiver's first and last but replaces the step magnitude while keeping its
         * direction; for example (10 downTo 1).withStep(3) builds 10, 7, 4, 1, and a zero or
         * negative step fails the require.
         */
        @JvmStatic
        fun IntSpan.withStep(step: Int): SteppedSpan {
            require(step > 0) { "Step must be positive, was: $step." }
            return SteppedSpan.fromClosedRange(first, last, if (this.step > 0) step else -step)
        }

        /**
         * A pixel dimension yields its pixel count; any other dimension yields an extreme chosen
         * by the scale, Int.MIN_VALUE for FILL and Int.MAX_VALUE for FIT.
         */
        @JvmStatic
        fun ImageDimension.getPixelLimit(scale: Scale): Int {
            return when (this) {
                is PixelDimension -> px
                else -> when (scale) {
                    Scale.FILL -> Int.MIN_VALUE
                    Scale.FIT -> Int.MAX_VALUE
                }
            }
        }

        @JvmStatic
        fun Int.until(until: Int): IntSpan {
            // An end of Int.MIN_VALUE is caught first because until - 1 would overflow; otherwise
            // 0.until(3) gives the progression 0, 1, 2 with step 1.
            return if (until <= Int.MIN_VALUE) IntRange.EMPTY else IntSpan.fromClosedRange(this, until - 1, 1)
        }

        @JvmStatic
        fun createJson(builderAction: UnaryFunction<JsonBuilder, Unit>): Json {
            // Starts from the settings of Json.Default and then applies the caller's action to the
            // builder, so only the options the action changes differ from the default.
            return Json(Json.Default) { builderAction.invoke(this) }
        }

        @JvmStatic
        fun Double.coerceInDouble(
            minimumValue: Double,
            maximumValue: Double
        ): Double {
            // Equal bounds are allowed and pin the result; for example 7.5 with bounds 2.0 and 5.0
            // returns 5.0, while bounds 5.0 and 2.0 throw before any comparison.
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
            // Same rule as the Double version; -3f with bounds 0f and 1f returns 0f.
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
            // For example 42 with bounds 0 and 10 returns 10, and a value already inside the
            // bounds is returned unchanged.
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
            // Inverted bounds are rejected before comparing, so the result always lies within
            // minimumValue..maximumValue.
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
            // Acts as a lower bound only, using Dp comparison; 4.dp with a minimum of 8.dp yields
            // 8.dp.
            return if (this < minimumValue) minimumValue else this
        }

        /**
         * A null bound is simply not applied, and the inverted-bounds check runs only when both
         * bounds are present; for example 15 with bounds null and 10 returns 10.
         */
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
        fun <T : Comparable<T>> T.coerceIn(range: ClosedSpan<T>): T {
            // An empty range is rejected first; a range that is not floating-point falls back to
            // the two-bound overload using its start and end.
            if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            if (range !is FloatSpan<T>) return coerceIn(range.start, range.endInclusive)
            val rangeEnd = range.endInclusive
            val rangeStart = range.start
            // Floating-point ranges compare through the range's own lessThanOrEquals, so a bound
            // is chosen only when the value is strictly outside it; with 0.0..1.0, -0.5 gives 0.0,
            // and NaN fails both tests and comes back unchanged.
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
            // A minimum above the fixed cap throws IllegalArgumentException; otherwise the value
            // is raised to the minimum and lowered to the cap, so boundedCapacity(5, 16) returns
            // 16.
            Preconditions.checkArgument(minimum <= 1073741823, "min (%s) must be less than or equal to max (%s)", minimum, 1073741823)
            return kotlin.math.min(kotlin.math.max(value, minimum), 1073741823)
        }

        @JvmStatic
        fun resumeWithException(
            cause: Throwable,
            continuation: Continuation<*>
        ) {
            // A DispatchException is unwrapped to its cause so that the completion sees the
            // underlying failure rather than the wrapper.
            val exception = if (cause is DispatchException) cause.cause!! else cause
            continuation.resumeWith(Result.failure(exception))
            // After the completion has been resumed with the failure, the same exception is thrown
            // again, so the caller also unwinds.
            throw exception
        }

        @JvmStatic
        infix fun Int.downTo(to: Int): SteppedSpan {
            // Always counts down by one; 5 downTo 2 yields 5, 4, 3, 2, and an end above the start
            // yields an empty progression.
            return SteppedSpan.fromClosedRange(this, to, -1)
        }

        @JvmStatic
        fun CharsetEncoder.encodeToBytes(input: CharSequence, fromIndex: Int, toIndex: Int): ByteArray {
            // Strings take a shortcut that encodes with the encoder's charset through toByteArray,
            // copying a substring only when the indices do not cover the whole string.
            if (input is String) {
                if (fromIndex == 0 && toIndex == input.length) {
                    return input.toByteArray(charset())
                }
                return input.substring(fromIndex, toIndex).toByteArray(charset())
            }
            val encoded = encode(CharBuffer.wrap(input, fromIndex, toIndex))
            // The backing array is reused only when it starts at offset zero and holds exactly the
            // remaining bytes; a 16-byte array holding 10 encoded bytes is instead copied into a
            // new 10-byte array.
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

        /**
         * Caches the reflected lookup method after the first successful resolution so later calls
         * skip Class.forName and getMethod.
         */
        @JvmField
        var getPropMethod: Method? = null

        // Reads the property through reflection first and falls back to the getprop command.
        @JvmStatic
        fun getSystemProperty(key: String): String? {
            // Starts as an empty string, so if the command fallback fails before reading anything,
            // the result is empty rather than null.
            var prop: String? = ""
            var bufferedReader: BufferedReader? = null
            val value = try {
                // Reflection errors of any kind are printed and turned into an empty value, which
                // sends the lookup on to the command fallback below.
                if (getPropMethod == null) {
                    val clazz = Class.forName("android.os.SystemProperties")
                    getPropMethod = clazz.getMethod("get", String::class.java)
                }
                getPropMethod!!.invoke(null, key) as String?
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // Only a non-empty reflected value is returned directly; both null and an empty string
            // fall through to running getprop.
            if (!TextUtils.isEmpty(value)) {
                return value
            }
            try {
                val process = Runtime.getRuntime().exec(arrayOf("getprop", key))
                bufferedReader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                // Only the first line of the command's output is kept, and readLine returns null
                // when the output is empty.
                prop = bufferedReader.readLine()
                process.destroy()
            } catch (e: Throwable) {
                // whatever was read so far is returned
            }
            // Runs on both the success and failure paths, so the reader is released whichever way
            // the command ends.
            closeQuietly(bufferedReader)
            return prop
        }

        // Merges runs of adjacent text nodes from fromInclusive up to and including toInclusive.
        @JvmStatic
        fun mergeTextRange(fromInclusive: MarkdownNode?, toInclusive: MarkdownNode?) {
            var start: TextNode? = null
            var end: TextNode? = null
            var length = 0
            var node = fromInclusive
            // Walks siblings through next and stops after toInclusive or at the end of the list;
            // for Text a, Text b, Emphasis, Text c, the pair a and b becomes one node with literal
            // ab, while c stays alone.
            while (node != null) {
                if (node is TextNode) {
                    end = node
                    if (start == null) {
                        start = node
                    }
                    // The summed literal lengths presize the builder in mergeTextNodes.
                    length += node.literal.length
                } else {
                    // Any non-text node ends the current run, which is merged before the counters
                    // reset, so text is never joined across other nodes.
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
            // A missing run or a run of one node needs no merge; every node from start to end must
            // be a text node, because each one is cast.
            if (start === null || end === null || start === end) return
            val buffer = StringBuilder(length).apply {
                append(start.literal)
            }
            var current: MarkdownNode? = start.next
            // The stop marker is read before any unlinking, because unlinking end clears its next
            // link and the loop would never meet it.
            val stop: MarkdownNode? = end.next
            while (current !== stop) {
                buffer.append((current as TextNode).literal)
                val next = current.next
                // Each merged node is detached after its text has been appended, leaving start as
                // the only node holding the joined literal.
                current.unlink()
                current = next
            }
            start.literal = buffer.toString()
        }

        @JvmStatic
        fun getLogTag(tag: String): String {
            val builder = StringBuilder()
            // The channel is filled once from BuildConfig under a lock on the class, and the null
            // check is repeated inside the lock so that two threads cannot both assign it.
            if (channel == null) {
                synchronized(CommonUtils::class.java) {
                    if (channel == null) {
                        channel = BuildConfig.CHANNEL
                    }
                }
            }
            // The channel and the tag are joined with no separator between them.
            return builder.append(channel).append(tag).toString()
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

            // The holder is created at most once: the unsynchronized check skips locking after
            // start-up, and the second check inside the lock stops a racing thread from building
            // it again.
            if (ReporterHolder.instance == null) {
                synchronized(ReporterHolder::class.java) {
                    if (ReporterHolder.instance == null) {
                        val context = com.bytedance.crash.CrashContext.getInstance().context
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
                        // The holder is published only after its target and fields have been set.
                        ReporterHolder.instance = holder
                    }
                }
            }

            // These two calls run on every invocation, not only the first one that creates the
            // holder.
            com.bytedance.crash.general.DeviceInfoManager.getInstance().commonParams()
            com.bytedance.crash.ensure.EnsureApiRegistrar.initialize()
        }

        @JvmStatic
        fun initCrashReporter(context: Context, file: File) {
            // Returns early once t.a is set, so arguments passed on later calls are ignored.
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
                    // DefaultWorkThread.getThread() is called only when the instance is first
                    // created, and its return value is discarded.
                    u_2.a =
                        u_2().also { DefaultWorkThread.getThread() }
                }
            }
        }

        // The push API's URL for a path: the push host the app configured, then the path.
        @JvmStatic
        fun buildApiUrl(path: String): String {
            val host = com.bytedance.push.PushSupporter.getConfiguration()?.getBDPushBaseConfiguration()?.host
            // Without a configuration or host, the result is the path alone, because the missing
            // host becomes an empty string.
            return (host ?: "") + path
        }

        @JvmStatic
        fun isCrashReporterInitialized(): Boolean {
            // Becomes true once initCrashReporter has stored an instance in t.a.
            return t.a != null
        }

        @JvmStatic
        fun parseContentType(value: String): MediaType {
            // A blank input means any type, so no parsing takes place.
            if (value.isBlank()) return MediaType.Any

            // When the header holds several comma-separated values, only the last one is used.
            val head: HeaderEntry = parseHeaderValue(value).last()

            val type = head.value
            val typeParam = head.params

            val slashIndex = type.indexOf('/')
            if (slashIndex == -1) {
                // A type without a slash is accepted only as a bare star, which also maps to any
                // type; anything else throws BadContentTypeFormatException.
                check(type.trim() == "*") { throw BadContentTypeFormatException(value) }
                return MediaType.Any
            }

            val name = type.substring(0, slashIndex).trim()
            val subtype = type.substring(slashIndex + 1).trim()

            // Both halves must be non-empty and free of spaces, and the subtype must not contain a
            // second slash; "text/html; charset=utf-8" passes and keeps charset as a parameter,
            // while "text/" throws.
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
            info: DorlaDorEncoderInputInfo2,
            sampleRateIn: Long,
            channelsIn: String?
        ): RustObjectHandle {
            val status = RustCallStatus()
            // The two trailing fields of the request message are left null, and only the rate and
            // channels are copied from info.
            val message = PageParams(
                DorlaDorEncoderInputInfo(info.rate, info.channels),
                sampleRateIn,
                channelsIn,
                null,
                null
            )
            val encodedSize = PageParams.ADAPTER.encodedSize(message)
            val value: RustBuffer.ByValue
            // The message is written directly into native memory through a stream over the
            // buffer's pointer; an empty encoding still allocates a zero-length buffer so that the
            // native call always receives one.
            if (encodedSize > 0) {
                value = RustBuffer.alloc(encodedSize)
                val data = value.data!!
                val stream: OutputStream = DorlaDorPointerOutputStream(data)
                message.encode(stream)
                stream.close()
            } else {
                value = RustBuffer.alloc(0)
            }
            // The native constructor reports its outcome through status, and the returned pointer
            // is wrapped only when the status says success.
            val pointer = NativeLib.INSTANCE
                .molten_ffi_nortavan_new1(
                    NativeLib.runtime,
                    8402609472340883914L,
                    value,
                    status
                )
            if (status.isSuccess()) {
                return RustObjectHandle(pointer)
            }
            // A status that is neither error nor panic is treated as unknown and becomes an
            // UnhandledException.
            if (!status.isError()) {
                if (!status.isPanic()) {
                    throw UnhandledException("Unknown rust call status: $status.code")
                }
                val errorBuf = status.error_buf
                val len = errorBuf.len
                if (len <= 0) {
                    throw UnhandledException("Rust panic")
                }
                // The panic text is decoded as UTF-8, and the finally block frees the error buffer
                // even if decoding throws.
                val panicMessage = try {
                    val byteArray = errorBuf.data?.getByteArray(0L, len)
                    (if (byteArray != null) String(byteArray, Charsets.UTF_8) else null)!!
                } finally {
                    RustBuffer.free(status.error_buf)
                }
                throw UnhandledException(panicMessage)
            }
            // An error status carries an encoded error message, which is decoded through the
            // adapter and mapped to a concrete exception before being thrown.
            val errorBuf = status.error_buf
            val bytes = RustBuffer.toBytes(errorBuf)
            val err: DorlaDorCodecError = FuncErrorXccd070dff071baa5.ADAPTER.decode(bytes).err
            throw CodecErrorMapper.toException(err)
        }

        @JvmStatic
        fun IntSpan.reversed(): SteppedSpan {
            // Swaps first and last and negates the step; (1..10 step 3) runs 1, 4, 7, 10, and
            // reversed yields 10, 7, 4, 1.
            return SteppedSpan.fromClosedRange(last, first, -step)
        }

        @JvmStatic
        fun clampToInt(value: Long): Int {
            // Saturates instead of truncating bits; 3_000_000_000L returns Int.MAX_VALUE, while
            // value.toInt() would wrap to a negative number.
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
            block: BinaryFunction<Any?, Continuation<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation<*>
        ) {
            try {
                // The block is turned into a coroutine that has not yet started, wrapped by the
                // completion's interceptor, and then started by resuming it with Unit.
                val continuation = (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion as Continuation<Any?>).intercepted()
                continuation.resumeWith(Result.success(Unit))
            } catch (e: Throwable) {
                // Any failure while creating or starting the coroutine is handed to the completion
                // as a failure and then thrown again from here.
                resumeWithException(e, completion)
            }
        }
    }
}
