/*
 * Runs one of nine bodies, chosen by selector, against the two values fixed at construction. Each
 * branch casts firstValue and secondValue to the types its body needs, so a value of the wrong
 * type fails with ClassCastException only when invoke runs. Any selector other than 0 to 7,
 * including negative ones, falls to the last branch.
 */
package io.mirozo.app.home.share.receiver

import android.net.Uri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.update.AppUpdateManager
import io.mirozo.app.home.update.AppUpdateSetting
import io.ktor.http.Url
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.q_2

// Several lambda bodies merged into one class; [selector] picks the body to run.
class SwitchedLambda(val selector: Int,
                     val firstValue: Any?,
                     val secondValue: Any?) : (() -> Any?) {
    /**
     * The result is Unit for selectors 0 and 1, a name-to-index map for 4, and whatever the
     * delegate returns otherwise, so callers must cast it.
     */
    override fun invoke(): Any? =
        when (selector) {
            0 -> {
                val content = firstValue as SharedContent
                val onAudio = secondValue as (Uri) -> Unit
                // Content of any other kind is ignored without calling the callback.
                if (content is SharedContent.Audio) {
                    onAudio(content.uri)
                }
                Unit
            }
            1 -> {
                val taskToken = firstValue as String
                val onClick = secondValue as () -> Unit
                val click = HomeBusinessMonitor.ChatPageClickType.SIDEBAR
                // linkedMapOf keeps insertion order, so the event parameters always list click
                // before task_token.
                val params = linkedMapOf("click" to click.value, "task_token" to taskToken)
                AppLogEventSink.onEvent("axon_mobile_chat_page_click", params)
                // The event is logged before the callback runs, so it is recorded even if onClick
                // throws.
                onClick()
                Unit
            }
            2 -> AppUpdateManager.applyUpdateSetting(firstValue as AppUpdateManager, secondValue as AppUpdateSetting)
            3 -> Url.g(firstValue as List<*>, secondValue as Url)
            4 -> {
                // Collects the alternative JSON names of each element, rejecting duplicates.
                val descriptor = firstValue as SerialDescriptor
                val json = secondValue as Json
                // LinkedHashMap keeps names in the order of element indices.
                val names: MutableMap<String, Int> = LinkedHashMap()
                val configuration = json.configuration
                q_2.o(json, descriptor)
                for (index in 0 until descriptor.elementsCount) {
                    // singleOrNull skips any element that has no JsonNames annotation or more than
                    // one.
                    val jsonNames = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                    jsonNames?.names?.forEach { name ->
                        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                        // If element 0 lists "id" and element 2 also lists "id", this throws and
                        // names both elements; a name repeated within one element's own list also
                        // throws.
                        if (names.containsKey(name)) {
                            throw JsonException(
                                "The suggested name '" + name + "' for " + entity + " " +
                                    descriptor.getElementName(index) + " is already one of the names for " + entity +
                                    " " + descriptor.getElementName(names.getValue(name)) + " in " + descriptor
                            )
                        }
                        names[name] = index
                    }
                }
                // The shared empty map is returned when no element declares alternative names.
                if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            5 -> NavController.NavControllerNavigatorState.a(
                firstValue as NavController.NavControllerNavigatorState,
                secondValue as NavBackStackEntry
            )
            // Here the string comes first, while selector 7 takes the serializer first.
            6 -> SealedClassSerializer.a(firstValue as String, secondValue as SealedClassSerializer<*>)
            7 -> EnumSerializer.a(firstValue as EnumSerializer<*>, secondValue as String)
            else -> ObjectSerializer.a(firstValue as String, secondValue as ObjectSerializer<*>)
        }
}
