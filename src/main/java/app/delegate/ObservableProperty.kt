/*
 * Holds one value as a property delegate. Reads return the stored value. Each write first asks
 * beforeChange whether to proceed, then stores the value and calls afterChange with the old and
 * new values.
 */
package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("PropertyName")
internal abstract class ObservableProperty<T>(
    initialValue: T,
) : ReadWriteProperty<Any?, T> {
    private var value = initialValue

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): T = value

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T,
    ) {
        val oldValue = this.value
        // A false result leaves the stored value unchanged and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    /**
     * What to do when the property changes
     */
    open fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
    }

    /**
     * Whether we should proceed changing the value
     */
    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T) = true

    override fun toString(): String = "ObservableProperty(value=$value)"
}
