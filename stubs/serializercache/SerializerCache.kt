// Stand-in for the serialization library's internal serializer cache types, which R8 merged into the
// SDK (the library keeps them internal): a cache answers a class's serializer, each class has a holder
// whose soft reference keeps the cached entry, and an entry may hold a null serializer.
package serializercache

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import serializer.Serializer

interface SerializerCache {
    fun get(kc: KClass<*>): Serializer?
}

class SoftRefHolder {
    @JvmField
    var reference: SoftReference<Any?> = SoftReference(null)
}

class CacheEntry(@JvmField val serializer: Serializer?)

// One holder per class, made on first use.
class ClassSerializerValue {
    private val holders = ConcurrentHashMap<Class<*>, SoftRefHolder>()

    fun get(type: Class<*>): SoftRefHolder = holders.getOrPut(type) { SoftRefHolder() }
}
