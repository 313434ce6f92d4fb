// Stand-in for the serialization library's soft reference holder of one class's cache entry; the
// reference is replaced once the collector clears it.
package typecache

import java.lang.ref.SoftReference

class ServiceRef {
    @Volatile
    var reference: SoftReference<ServiceCache> = SoftReference(null)
}
