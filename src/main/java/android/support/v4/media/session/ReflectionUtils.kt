package android.support.v4.media.session

import java.lang.reflect.Field

/**
 * Reads and writes a field by name, looking through the object's class and its superclasses.
 */
object ReflectionUtils {
    private fun findField(target: Any, name: String): Field? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).also { it.isAccessible = true }
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        return null
    }

    /** The field's value, or null when there is no such field or it can't be read. */
    @JvmStatic
    fun getFieldValue(target: Any, name: String): Any? = try {
        findField(target, name)?.get(target)
    } catch (e: Exception) {
        null
    }

    /** True when the field was found and set. */
    @JvmStatic
    fun setFieldValue(target: Any, name: String, value: Any?): Boolean = try {
        val field = findField(target, name)
        field?.set(target, value)
        field != null
    } catch (e: Exception) {
        false
    }
}
