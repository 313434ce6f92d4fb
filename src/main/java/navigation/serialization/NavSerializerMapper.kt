/*
 * Implements a one-argument function whose behaviour is fixed by the type code given at
 * construction. Codes 0 to 2 pass a NavDestination to NavControllerImpl, and codes 3 and 4 resolve
 * a serializer for a KClass. Any other code treats the input as a List. An input of the wrong type
 * for the code throws a ClassCastException.
 */
package navigation.serialization

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import androidx.savedstate.serialization.SavedStateConfig_androidKt
import kotlin.jvm.functions.Function1
import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KClass
import serialbuiltins.SerializerWrappers
import serialcore.SerializerLookup
import serialplatform.PlatformTypes

class NavSerializerMapper(@JvmField val type: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (type) {
            0 -> NavControllerImpl.f(input as NavDestination)
            1 -> NavControllerImpl.g(input as NavDestination)
            2 -> NavControllerImpl.i(input as NavDestination)
            // The lookup result is used first; only a class that has none and is a polymorphic
            // base gets a PolymorphicSerializer. Otherwise null is returned.
            3 -> {
                val kClass = input as KClass<*>
                var serializer = SerializerLookup.lookup(kClass)
                if (serializer == null) {
                    if (PlatformTypes.isPolymorphicBase(kClass)) {
                        serializer = PolymorphicSerializer(kClass)
                    } else {
                        serializer = null
                    }
                }
                serializer
            }
            4 -> {
                val kClass = input as KClass<*>
                var serializer = SerializerLookup.lookup(kClass)
                if (serializer == null) {
                    if (PlatformTypes.isPolymorphicBase(kClass)) {
                        serializer = PolymorphicSerializer(kClass)
                    } else {
                        serializer = null
                    }
                }
                // Code 4 resolves the serializer exactly as code 3 does, then wraps any serializer
                // it found; a null stays null.
                if (serializer != null) SerializerWrappers.wrap(serializer) else null
            }
            else -> SavedStateConfig_androidKt.a(input as List<*>)
        }
    }
}
