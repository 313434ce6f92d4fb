// The serializer type of the SDK's merged serialization cache: the served library's KSerializer.
package serializer

typealias Serializer = kotlinx.serialization.KSerializer<*>
