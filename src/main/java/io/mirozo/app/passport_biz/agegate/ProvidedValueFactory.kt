/*
 * Acts as a no-argument function whose result depends only on the index given at construction.
 * Each invoke re-runs the branch for that index, so branches such as 2, 5 and 6 yield a fresh
 * timestamp or a new empty list on every call. Indices 18, 21 and 22 return fixed constants, and
 * 13 and 14 build enum serializers. Index 20, and any index outside 0 to 23, throws instead of
 * returning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mirozo.app.passport_biz.agegate

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt
import io.mirozo.app.audio.opus.OpusEncoder
import io.ktor.http.Cookie
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import io.ktor.util.f
import kotlinx.serialization.SerializationException
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.JsonElementSerializer
import java.util.ArrayList
import kotlin.text.CharDirectionality

/**
 * Supplies one of several values on demand; the constructor index selects which one.
 */
class ProvidedValueFactory(val `$conform`: Int) : () -> Any? {

    /**
     * The activity argument is neither stored nor read; only the index reaches the primary
     * constructor.
     */
    constructor(activity: ComponentActivity, `$conform`: Int) : this(`$conform`)

    override fun invoke(): Any? {
        return run {
            when (`$conform`) {
                0 -> ignoreFailedConfirmClick()
                1 -> f()
                2 -> System.currentTimeMillis()
                3 -> Cookie.a()
                4 -> Cookie.b()
                5 -> ArrayList<Any?>()
                6 -> ArrayList<Any?>()
                7 -> CharDirectionality.a()
                8 -> JsonElementSerializer.a()
                9 -> JsonElementSerializer.b()
                10 -> JsonElementSerializer.c()
                11 -> JsonElementSerializer.d()
                12 -> JsonElementSerializer.e()
                // The serializer is named by the enum's qualified name and receives every constant
                // in declaration order.
                13 -> EnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values())
                14 -> EnumSerializer("io.ktor.util.date.Month", Month.values())
                15 -> LocalViewModelStoreOwner.a()
                16 -> NavBackStackEntryImpl.c()
                17 -> NavBackStackEntryImpl.b()
                18 -> true
                19 -> OpusEncoder.socketTimeout()
                // Index 20 never yields a value, so the caller gets this exception on every
                // invoke.
                20 -> throw SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory")
                21, 22 -> null
                23 -> LocalSavedStateRegistryOwnerKt.a()
                else -> throw IllegalStateException("No RustViewModel provided")
            }
        }
    }
}
