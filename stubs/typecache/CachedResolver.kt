// Stand-in for the serialization library's cache of values built per class and type arguments
// (R8 merged its internals into the app): resolveCached gives the cached result of a class
// with those type arguments.
package typecache

import kotlin.reflect.KClass

interface CachedResolver {
    fun resolveCached(kc: KClass<*>, list: ArrayList<*>): Result<Any?>
}
