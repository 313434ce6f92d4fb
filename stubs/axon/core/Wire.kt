package axon.core

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.Buffer
import okio.ByteString

// Part of the stand-in for libaxon (see AxonCore.kt): the argument and reply messages of the
// boundary. A call's params message carries its arguments as fields 1..N (and the unused context
// at 255); a reply carries its value at field 1 and, for results, an error at field 2. The values
// inside are the project's own messages (axon.proto), read and written with their adapters.

/** The fields of one params message, by tag. */
internal class Args(bytes: ByteArray) {
    private val fields = HashMap<Int, MutableList<Any>>()

    init {
        val reader = ProtoReader(Buffer().write(bytes))
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            val value: Any = when (reader.peekFieldEncoding()) {
                FieldEncoding.VARINT -> reader.readVarint64()
                FieldEncoding.FIXED64 -> reader.readFixed64()
                FieldEncoding.FIXED32 -> reader.readFixed32()
                else -> reader.readBytes()
            }
            fields.getOrPut(tag) { ArrayList() }.add(value)
        }
        reader.endMessageAndGetUnknownFields(token)
    }

    fun has(tag: Int) = fields.containsKey(tag)

    fun string(tag: Int): String? = (fields[tag]?.last() as ByteString?)?.utf8()

    fun long(tag: Int): Long? = fields[tag]?.last() as Long?

    fun bool(tag: Int): Boolean? = long(tag)?.let { it != 0L }

    fun double(tag: Int): Double? = long(tag)?.let { java.lang.Double.longBitsToDouble(it) }

    fun bytes(tag: Int): ByteString? = fields[tag]?.last() as ByteString?

    /** A repeated number field, packed (one length-delimited run of varints) or not. */
    fun longs(tag: Int): List<Long> = fields[tag].orEmpty().flatMap { v ->
        if (v is ByteString) {
            val out = ArrayList<Long>()
            val buf = Buffer().write(v)
            while (!buf.exhausted()) out.add(readVarint(buf))
            out
        } else listOf(v as Long)
    }

    private fun readVarint(buf: Buffer): Long {
        var result = 0L
        var shift = 0
        while (true) {
            val b = buf.readByte().toInt()
            result = result or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
    }

    fun strings(tag: Int): List<String> = fields[tag].orEmpty().map { (it as ByteString).utf8() }

    fun <T> message(tag: Int, adapter: ProtoAdapter<T>): T? = bytes(tag)?.let { adapter.decode(it) }

    fun <T> messages(tag: Int, adapter: ProtoAdapter<T>): List<T> =
        fields[tag].orEmpty().map { adapter.decode(it as ByteString) }

    /** A callback argument: the instance id the Kotlin side registered (field 2 of MoltenFfiInstanceMsg). */
    fun callback(tag: Int): Callback? = message(tag, axon.proto.MoltenFfiInstanceMsg.ADAPTER)?.instance_id?.let { Callback(it) }
}

/** Builds a message field by field; values are written with the wire type their Kotlin type implies. */
internal class Msg {
    private val buffer = Buffer()
    private val writer = ProtoWriter(buffer)

    fun put(tag: Int, value: Any?): Msg {
        when (value) {
            null -> {}
            is String -> ProtoAdapter.STRING.encodeWithTag(writer, tag, value)
            is Boolean -> ProtoAdapter.BOOL.encodeWithTag(writer, tag, value)
            is Int -> ProtoAdapter.INT32.encodeWithTag(writer, tag, value)
            is Long -> ProtoAdapter.INT64.encodeWithTag(writer, tag, value)
            is Double -> ProtoAdapter.DOUBLE.encodeWithTag(writer, tag, value)
            is ByteString -> ProtoAdapter.BYTES.encodeWithTag(writer, tag, value)
            is ByteArray -> ProtoAdapter.BYTES.encodeWithTag(writer, tag, ByteString.of(*value))
            is Msg -> ProtoAdapter.BYTES.encodeWithTag(writer, tag, value.bytes())
            is com.squareup.wire.WireEnum -> ProtoAdapter.INT32.encodeWithTag(writer, tag, value.value)
            is com.squareup.wire.Message<*, *> -> ProtoAdapter.BYTES.encodeWithTag(writer, tag, ByteString.of(*value.encode()))
            is Iterable<*> -> value.forEach { put(tag, it) }
            else -> throw IllegalArgumentException("can't encode ${value.javaClass}")
        }
        return this
    }

    fun bytes(): ByteString = buffer.snapshot()

    fun encode(): ByteArray = buffer.snapshot().toByteArray()
}

internal fun msg(vararg values: Any?): Msg = Msg().apply { values.forEachIndexed { i, v -> put(i + 1, v) } }

/** A present but empty message: what a reply carries for "no value" where the field must exist. */
internal val EMPTY = Msg()
