/*
 * Reads and writes big-endian primitives and id blobs on streams, decodes UTF-8 leniently, rounds
 * floating values with NaN checks, and wires a channel server, FCM token upload, per-holder block
 * indents and Rx error reporting. readValue and writeValue are two halves of one format. A type
 * picks the width, and both sides go through the readShort/readInt/readLong and
 * writeShort/writeInt/writeLong helpers, so a value written by one reads back bit for bit through
 * the other. The top-level fields are shared mutable state with no locking. setBlockIndent and
 * getBlockIndent share BlockIndentStore.attributes and lock on it.
 */
@file:JvmName("ByteUtils")

package io.bytes

import android.content.Context
import android.os.HandlerThread
import android.text.TextUtils
import apm.ApmInstance
import app.hprof.HprofId
import app.pull.PullServiceImpl
import app.wschannel.ServerCallbacks
import app.wschannel.ServerOptions
import app.wschannel.task.PullServiceAdapter
import com.bytedance.common.wschannel.server.a_2
import com.bytedance.memory.shrink.BaseType
import com.bytedance.push.PushSupporter
import com.fcm.FcmPushAdapter
import com.valreria.business.markdown.impl.common.utils.BlockIndentStore
import events.StateListener
import io.ktor.client.plugins.api.c
import io.reactivex.exceptions.ProtocolViolationException
import markdown.Node as PullStrategyHolder
import io.reactivex.plugins.RxJavaPlugins as ErrorPlugins
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicInteger

@JvmField
var verbose: Boolean = false

@JvmField
var enabled: Boolean = false

@JvmField
var debugEnabled: Boolean = false

@JvmField
var listener: StateListener? = null

/**
 * Volatile makes a write from one thread visible to later reads on other threads, but it gives no
 * atomic check-then-set.
 */
@Volatile
@JvmField
var server: a_2? = null

const val STATE_IDLE = 0

const val STATE_RUNNING = 1

const val STATE_DONE = 2

/**
 * Reads two bytes, high byte first; e.g. 0x12 then 0x34 gives 0x1234.
 */
fun readShort(input: InputStream): Short {
    var b0 = input.read()
    var b1 = input.read()
    // read() returns -1 at end of stream, so OR-ing both results is negative exactly when either
    // byte is missing.
    if (b0 or b1 < 0) throw java.io.EOFException()
    return (b0 shl 8 or b1).toShort()
}

/**
 * Reads exactly size bytes via readFully, throwing EOFException if the stream ends first, and
 * wraps them as an id.
 */
fun readBlob(input: InputStream, size: Int): HprofId {
    val blob = ByteArray(size)
    input.readFully(blob, size.toLong())
    return HprofId(blob)
}

/**
 * Width follows type: 1 byte for BOOLEAN and BYTE, 2 for CHAR and SHORT, 4 for FLOAT and INT, 8
 * for DOUBLE and LONG, and idSize for OBJECT. Any other type returns null and consumes nothing.
 */
fun readValue(input: InputStream, type: BaseType, idSize: Int): Any? {
    return when (type) {
        BaseType.OBJECT -> readBlob(input, idSize)
        // Any nonzero byte counts as true.
        BaseType.BOOLEAN -> input.read() != 0
        BaseType.CHAR -> readShort(input).toChar()
        BaseType.FLOAT -> Float.fromBits(input.readInt())
        BaseType.DOUBLE -> Double.fromBits(input.readLong())
        BaseType.BYTE -> input.read().toByte()
        BaseType.SHORT -> readShort(input)
        BaseType.INT -> input.readInt()
        BaseType.LONG -> input.readLong()
        else -> null
    }
}

/**
 * Returns the file's contents, or null when the file doesn't exist or an IOException is thrown
 * (its stack trace is printed). The buffer is sized from file.length() narrowed to Int.
 */
fun fileToBytes(file: File): ByteArray? {
    var bis: BufferedInputStream? = null
    if (file.exists()) {
        val bytes = ByteArray(file.length().toInt())
        try {
            bis = BufferedInputStream(FileInputStream(file))
            bis.read(bytes, 0, bytes.size)
            bis.close()
            return bytes
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            closeQuietly(bis)
        }
    }
    return null
}

/**
 * Ignores a null argument and swallows every Throwable from close, errors included.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: Throwable) {
        }
    }
}

// Decodes UTF-8, writing U+FFFD for each malformed or truncated sequence.
fun decodeUtf8(bytes: ByteArray, pos: Int, limit: Int): String {
    // pos == limit is allowed and yields an empty string.
    if (pos < 0 || limit > bytes.size || pos > limit) {
        throw IndexOutOfBoundsException("size=${bytes.size} beginIndex=$pos endIndex=$limit")
    }

    // Each input byte yields at most one char, and a four-byte sequence yields two, so limit - pos
    // chars always suffice. j counts the chars actually written.
    val chars = CharArray(limit - pos)
    var i = pos
    var j = 0

    while (i < limit) {
        val c1 = bytes[i].toInt()
        when {
            // ASCII bytes are non-negative as signed bytes, and the inner loop copies a whole run
            // of them without going back through the when.
            c1 >= 0 -> {
                chars[j++] = c1.toChar()
                i++
                while (i < limit && bytes[i] >= 0) {
                    chars[j++] = bytes[i++].toChar()
                }
            }
            // With sign extension, lead bytes 0xC0..0xDF shift right by 5 to -2. Likewise,
            // 0xE0..0xEF shift by 4 and 0xF0..0xF7 by 3.
            c1 shr 5 == -0x2 -> {
                if (limit <= i + 1) { chars[j++] = '\uFFFD'; i++; continue }
                val c2 = bytes[i + 1].toInt()
                // A missing or non-continuation second byte emits one replacement and advances
                // past the lead byte only, so the next byte is decoded on its own.
                if (c2 and 0xc0 != 0x80) { chars[j++] = '\uFFFD'; i++; continue }
                // The XORs strip the sign extension and marker bits; e.g. for C3 A9, -61 shl 6 xor
                // -87 is 0xF69, and xor 0xF80 gives 0xE9. Results below 0x80 are overlong and get
                // replaced.
                val codePoint = c1 shl 6 xor c2 xor 0xF80
                if (codePoint < 0x80) chars[j++] = '\uFFFD' else chars[j++] = codePoint.toChar()
                i += 2
            }
            c1 shr 4 == -0x2 -> {
                if (limit <= i + 2 || bytes[i + 1].toInt() and 0xc0 != 0x80 || bytes[i + 2].toInt() and 0xc0 != 0x80) {
                    chars[j++] = '\uFFFD'
                    // Skips the lead byte, plus the second byte only if that one was a valid
                    // continuation.
                    i += if (limit <= i + 1 || bytes[i + 1].toInt() and 0xc0 != 0x80) 1 else 2
                    continue
                }
                val codePoint = c1 shl 12 xor (bytes[i + 1].toInt() shl 6) xor bytes[i + 2].toInt() xor -0x1E080
                // Overlong forms below 0x800 and lone surrogate values are replaced.
                if (codePoint < 0x800 || (0xd800 <= codePoint && codePoint <= 0xdfff)) {
                    chars[j++] = '\uFFFD'
                } else {
                    chars[j++] = codePoint.toChar()
                }
                i += 3
            }
            c1 shr 3 == -0x2 -> {
                if (limit <= i + 3 || bytes[i + 1].toInt() and 0xc0 != 0x80 || bytes[i + 2].toInt() and 0xc0 != 0x80
                    || bytes[i + 3].toInt() and 0xc0 != 0x80
                ) {
                    chars[j++] = '\uFFFD'
                    // Skips the lead byte plus up to two valid continuation bytes after it, so a
                    // truncated sequence counts as one replacement.
                    var skip = 1
                    if (limit > i + 1 && bytes[i + 1].toInt() and 0xc0 == 0x80) {
                        skip = 2
                        if (limit > i + 2 && bytes[i + 2].toInt() and 0xc0 == 0x80) skip = 3
                    }
                    i += skip
                    continue
                }
                val codePoint = (c1 shl 18 xor (bytes[i + 1].toInt() shl 12) xor (bytes[i + 2].toInt() shl 6) xor
                    bytes[i + 3].toInt() xor 0x381F80)
                when {
                    codePoint > 0x10FFFF -> chars[j++] = '\uFFFD'
                    codePoint in 0xD800..0xDFFF -> chars[j++] = '\uFFFD'
                    codePoint < 0x10000 -> chars[j++] = '\uFFFD'
                    codePoint == 0xFFFD -> chars[j++] = '\uFFFD'
                    else -> {
                        // Splits into a UTF-16 surrogate pair; e.g. U+1F600 gives 0x7D + 0xD7C0 =
                        // 0xD83D and 0x200 or 0xDC00 = 0xDE00.
                        chars[j++] = ((codePoint ushr 10) + 0xD7C0).toChar()
                        chars[j++] = (codePoint and 0x3FF or 0xDC00).toChar()
                    }
                }
                i += 4
            }
            else -> {
                // Stray continuation bytes and 0xF8..0xFF are each replaced by one U+FFFD.
                chars[j++] = '\uFFFD'
                i++
            }
        }
    }

    return chars.concatToString(0, j)
}

/**
 * Starts the HandlerThread before reading its looper, which needs a started thread, and fills the
 * ApmInstance before constructing the a_2. The same prefsEditor goes to both, and apm.server is
 * set only after construction, so the two refer to each other. Each call starts a new thread.
 */
fun Context.server(): a_2 {
    val thread = HandlerThread("wschannel")
    thread.start()
    val prefsEditor = c()
    val apm = ApmInstance()
    val pullService = PullServiceImpl()
    apm.pullAdapter = PullServiceAdapter(pullService)
    apm.counter = AtomicInteger(0)
    apm.context = this
    apm.prefsEditor = prefsEditor
    val callbacks = ServerCallbacks()
    val created = a_2(this, thread.looper, ServerOptions(), prefsEditor, apm, callbacks)
    apm.server = created
    return created
}

fun registerFcmToken(context: Context, token: String) {
    // A non-empty token is registered and uploaded for the FCM sender. An empty one is reported as
    // a sender failure with code 102 instead.
    if (!TextUtils.isEmpty(token)) {
        PushSupporter.thirdService().registerSenderSuccessAndUploadToken(context, FcmPushAdapter.getFcmPush(), token)
    } else {
        PushSupporter.monitor().monitorRegisterSenderFailed(
            FcmPushAdapter.getFcmPush(),
            102,
            "0",
            "token is empty",
        )
    }
}

/**
 * Keeps one attribute map per holder inside the shared store, created on first write under the
 * store's lock, which getBlockIndent also takes.
 */
@Suppress("UNCHECKED_CAST")
fun setBlockIndent(holder: PullStrategyHolder, blockIndent: Int) {
    val store = BlockIndentStore.attributes as MutableMap<Any?, Any?>
    synchronized(store) {
        var map = store[holder] as MutableMap<String, Any?>?
        if (map == null) {
            map = LinkedHashMap()
            store[holder] = map
        }
        map["key_list_block_indent"] = blockIndent
    }
}

/**
 * Returns 0 when the holder has no map or no indent stored.
 */
fun getBlockIndent(holder: PullStrategyHolder): Int {
    val store = BlockIndentStore.attributes
    val value = synchronized(store) {
        (store[holder] as Map<*, *>?)?.get("key_list_block_indent")
    }
    val indent = value as Int?
    return indent ?: 0
}

/**
 * Math.round rounds half up and clamps to the Int range, so only NaN needs a check; e.g. 2.5f
 * gives 3 and -2.5f gives -2.
 */
fun roundFloatToInt(x: Float): Int {
    if (x.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(x)
}

fun roundToInt(x: Double): Int {
    if (x.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Clamps first because Math.round on a Double returns a Long, whose toInt would otherwise
    // wrap; e.g. 3.0e9 returns Int.MAX_VALUE.
    if (x > Int.MAX_VALUE) return Int.MAX_VALUE
    if (x < Int.MIN_VALUE) return Int.MIN_VALUE
    return Math.round(x).toInt()
}

/**
 * Math.round saturates at the Long bounds, so only NaN is rejected.
 */
fun Double.roundToLong(): Long =
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    else Math.round(this)

/**
 * Math.getExponent returns 1024 for NaN and infinities, so this is true exactly for finite values.
 */
fun isInExponentRange(value: Double): Boolean = Math.getExponent(value) <= 1023

/**
 * Passes a ProtocolViolationException naming the class to RxJavaPlugins.onError, the global error
 * hook, instead of throwing it here.
 */
fun reportDuplicateSubscribe(type: Class<*>) {
    val name = type.getName()
    ErrorPlugins.onError(ProtocolViolationException("It is not allowed to subscribe with a(n) $name multiple times. Please create a fresh instance of $name and subscribe that to the target source instead."))
}

/**
 * Uses the same end-of-stream check as readShort. Each byte is 0..255, so the sum equals a bitwise
 * OR; e.g. 00 00 01 02 gives 258.
 */
fun InputStream.readInt(): Int {
    var b0 = read()
    var b1 = read()
    var b2 = read()
    var b3 = read()
    if (b0 or b1 or b2 or b3 < 0) throw java.io.EOFException()
    return (b0 shl 24) + (b1 shl 16) + (b2 shl 8) + b3
}

/**
 * Reuses one 4096-byte buffer: count shr 12 full chunks, then count and 0xFFF more; e.g. 10000
 * gives 2 chunks and 1808 bytes.
 */
fun ByteArrayOutputStream.writeZeros(count: Long) {
    val buf = ByteArray(4096)
    var numChunks = count shr 12
    for (i in 0 until numChunks) write(buf)
    write(buf, 0, (count and 0xFFFL).toInt())
}

// Writes a zero of the width that matches the value's type.
fun ByteArrayOutputStream.writeZeroValue(value: Any?) {
    // Throws for null and for any type readValue doesn't produce.
    when (value) {
        null -> throw IllegalArgumentException("value is null.")
        is HprofId -> write(value.bytes)
        is Char -> writeShort(0)
        is Float -> writeInt(0)
        is Boolean -> write(0)
        is Double -> writeLong(0)
        is Byte -> write(0)
        is Short -> writeShort(0)
        is Int -> writeInt(0)
        is Long -> writeLong(0)
        else -> throw IllegalArgumentException("bad value type: ${value.javaClass.name}")
    }
}

/**
 * Widths match readValue: Char and Short take 2 bytes, Boolean and Byte 1, Float and Int 4, Double
 * and Long 8.
 */
fun ByteArrayOutputStream.writeValue(value: Any?) {
    when (value) {
        null -> throw IllegalArgumentException("value is null.")
        is HprofId -> write(value.bytes)
        is Char -> writeShort(value.toInt())
        is Float -> writeInt(java.lang.Float.floatToRawIntBits(value))
        is Boolean -> write(if (value) 1 else 0)
        is Double -> writeLong(java.lang.Double.doubleToRawLongBits(value))
        is Byte -> write(value.toInt())
        is Short -> writeShort(value.toInt())
        is Int -> writeInt(value)
        is Long -> writeLong(value)
        else -> throw IllegalArgumentException("bad value type: ${value.javaClass.name}")
    }
}

/**
 * Only the low 16 bits of s are written, high byte first.
 */
fun OutputStream.writeShort(s: Int) {
    write(s ushr 8 and 0xFF)
    write(s and 0xFF)
}

fun OutputStream.writeInt(i: Int) {
    write(i ushr 24 and 0xFF)
    write(i ushr 16 and 0xFF)
    write(i ushr 8 and 0xFF)
    write(i and 0xFF)
}

/**
 * Builds all eight bytes first, so the stream gets a single write call.
 */
fun OutputStream.writeLong(l: Long) {
    write(
        byteArrayOf(
            (l ushr 56).toByte(),
            (l ushr 48).toByte(),
            (l ushr 40).toByte(),
            (l ushr 32).toByte(),
            (l ushr 24).toByte(),
            (l ushr 16).toByte(),
            (l ushr 8).toByte(),
            l.toByte(),
        ),
        0,
        8,
    )
}

fun InputStream.readLong(): Long {
    val buf = ByteArray(8)
    readFully(buf, 8)
    // Only the first byte keeps its sign. The others are masked to 0..255, so the sum rebuilds the
    // two's-complement value.
    return (buf[0].toLong() shl 56) +
            ((buf[1].toInt() and 0xFF).toLong() shl 48) +
            ((buf[2].toInt() and 0xFF).toLong() shl 40) +
            ((buf[3].toInt() and 0xFF).toLong() shl 32) +
            ((buf[4].toInt() and 0xFF).toLong() shl 24) +
            ((buf[5].toInt() and 0xFF) shl 16) +
            ((buf[6].toInt() and 0xFF) shl 8) +
            (buf[7].toInt() and 0xFF)
}

/**
 * Loops because one read may return fewer bytes than asked. directLength must not exceed
 * bytes.size, and an early end throws EOFException.
 */
fun InputStream.readFully(bytes: ByteArray, directLength: Long) {
    var pos = 0
    while (pos < directLength) {
        val read = read(bytes, pos, (directLength - pos).toInt())
        if (read < 0) throw java.io.EOFException()
        pos += read
    }
}

fun skipAll(input: BufferedInputStream, size: Long) {
    var skipped = 0L
    while (skipped < size) {
        val toSkip = size - skipped
        val skip = input.skip(toSkip)
        // skip may return fewer bytes than asked. A return of 0 or less is treated as end of
        // stream.
        if (skip <= 0) throw java.io.EOFException()
        skipped += skip
    }
}

/**
 * A null receiver or a missing file does nothing. delete's result and any Throwable are ignored.
 */
fun File?.deleteQuietly() {
    if (this != null && exists()) {
        try {
            delete()
        } catch (e: Throwable) {
        }
    }
}

/**
 * A transform's result must be a CharSequence or null. Without a transform, null and CharSequence
 * values are appended directly, a Char as one char, and anything else via toString. Appendable
 * writes "null" for a null CharSequence.
 */
fun Appendable.appendValue(value: Any?, transform: ((Any?) -> Any?)?) {
    if (transform != null) {
        append(transform(value) as CharSequence?)
    } else {
        when {
            value == null -> append(null as CharSequence?)
            value is CharSequence -> append(value as CharSequence)
            value is Char -> append(value)
            else -> append(value.toString())
        }
    }
}
