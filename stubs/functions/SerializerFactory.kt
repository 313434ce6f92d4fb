// The factory the SDK's merged serialization cache asks for a class's serializer (null when the
// class has none): a plain function type.
package functions

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

typealias SerializerFactory = (KClass<*>) -> KSerializer<*>?
