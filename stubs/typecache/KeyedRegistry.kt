// Stand-in for the serialization library's per-class table of cache holders: get gives the one
// holder of a class, made on first use.
package typecache

import java.util.concurrent.ConcurrentHashMap

class KeyedRegistry {
    private val refs = ConcurrentHashMap<Class<*>, ServiceRef>()

    fun get(key: Class<*>): ServiceRef = refs.getOrPut(key) { ServiceRef() }
}
