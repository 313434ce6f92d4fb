// Stand-in for the serialization library's cache entry of one class: results per list of type
// arguments.
package typecache

import java.util.concurrent.ConcurrentHashMap

class ServiceCache {
    val cache = ConcurrentHashMap<List<TypeKey>, Result<Any?>>()
}
