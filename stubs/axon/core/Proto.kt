package axon.core

import com.squareup.wire.Message
import com.squareup.wire.WireEnum
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import okio.ByteString

// Part of the stand-in for libaxon (see AxonCore.kt): builds the project's messages (axon.proto)
// with the values the core has and empty values for the rest, as the real core sends a complete
// message even where it has nothing to say (an empty list, a zero count, the first enum value).

internal object Proto {
    /** A message class's constructor, with the field each of its parameters sets. */
    private class Layout(val ctor: Constructor<*>, val fields: List<Field>)

    private val layouts = ConcurrentHashMap<Class<*>, Layout>()

    fun <T : Any> make(cls: Class<T>, values: Map<String, Any?>, depth: Int = 0): T {
        val layout = layouts.getOrPut(cls) { layout(cls) }
        val unknown = values.keys - layout.fields.map { it.name }.toSet()
        require(unknown.isEmpty()) { "${cls.simpleName} has no field $unknown" }
        val args = layout.fields.map { f -> if (values.containsKey(f.name)) values[f.name] else empty(f.name, f.type, depth) }
        @Suppress("UNCHECKED_CAST")
        return layout.ctor.newInstance(*args.toTypedArray()) as T
    }

    /**
     * The constructor's parameters are in the message's field order, which the class's own field
     * list need not follow: each parameter is set alone to a marked value to see which field it sets.
     */
    private fun layout(cls: Class<*>): Layout {
        val fields = cls.declaredFields.filter {
            Modifier.isPublic(it.modifiers) && Modifier.isFinal(it.modifiers) && !Modifier.isStatic(it.modifiers)
        }
        val ctor = cls.constructors.first { c ->
            c.parameterCount == fields.size && c.parameterTypes.map { it.name }.sorted() == fields.map { it.type.name }.sorted()
        }
        val types = ctor.parameterTypes
        val base = types.map { if (Message::class.java.isAssignableFrom(it)) null else empty("", it, 4) }
        val plain = ctor.newInstance(*base.toTypedArray())
        val mapped = types.mapIndexed { i, type ->
            val args = base.toMutableList().also { it[i] = marked(type, i) }
            val probe = ctor.newInstance(*args.toTypedArray())
            fields.single { it.type == type && it.get(probe) != it.get(plain) }
        }
        return Layout(ctor, mapped)
    }

    private fun marked(type: Class<*>, i: Int): Any? = when {
        type == String::class.java -> "\u0001$i"
        type == java.lang.Long::class.java -> 1000L + i
        type == java.lang.Integer::class.java -> 1000 + i
        type == java.lang.Boolean::class.java -> true
        type == java.lang.Double::class.java -> 1000.5 + i
        type == java.lang.Float::class.java -> 1000.5f + i
        type == ByteString::class.java -> ByteString.of(i.toByte(), 1)
        List::class.java.isAssignableFrom(type) -> listOf("\u0001$i")
        Map::class.java.isAssignableFrom(type) -> mapOf("\u0001$i" to "\u0001$i")
        type.isEnum -> type.enumConstants.last()
        else -> make(type, emptyMap(), 4)
    }

    private fun empty(name: String, type: Class<*>, depth: Int): Any? = when {
        type == String::class.java -> ""
        type == java.lang.Long::class.java -> 0L
        type == java.lang.Integer::class.java -> 0
        type == java.lang.Boolean::class.java -> false
        type == java.lang.Double::class.java -> 0.0
        type == java.lang.Float::class.java -> 0f
        type == ByteString::class.java -> if (name == "_molten_ctx") null else ByteString.EMPTY
        List::class.java.isAssignableFrom(type) -> emptyList<Any>()
        Map::class.java.isAssignableFrom(type) -> emptyMap<Any, Any>()
        WireEnum::class.java.isAssignableFrom(type) && type.isEnum -> type.enumConstants.first()
        Message::class.java.isAssignableFrom(type) -> if (depth < 4) make(type, emptyMap(), depth + 1) else null
        else -> null
    }
}

/** The message [T] with the given fields (by their proto names) and empty values for the others. */
internal inline fun <reified T : Any> make(vararg values: Pair<String, Any?>): T = Proto.make(T::class.java, values.toMap())

/** [this] message with the given fields (by their proto names) changed and the others kept. */
internal inline fun <reified T : Any> T.with(vararg values: Pair<String, Any?>): T = Proto.make(T::class.java,
    T::class.java.declaredFields.filter { java.lang.reflect.Modifier.isPublic(it.modifiers) && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
        .associate { it.name to it.get(this) } + values)
