// Stand-in for the serialization library's cache key wrapping one type argument; two keys are
// equal when their types are.
package typecache

import kotlin.reflect.KType

data class TypeKey(val type: KType)
