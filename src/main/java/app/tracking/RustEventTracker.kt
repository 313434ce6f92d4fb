/*
 * Receives events as a channel, a name and a JSON string, and routes them by channel. Slardar
 * events go to MonitorService as a JSONObject. Tea events are flattened into a map for
 * AppLogEventSink. A parse failure is logged and the event continues with empty params. Any
 * exception thrown while tracking is logged and caught, so it does not reach the caller.
 */
package app.tracking

import com.bytedance.axon.axon_android.EventChannel
import com.bytedance.axon.axon_android.PlatformEventService
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.monitor.api.MonitorService
import logging.Logger2
import org.json.JSONObject

class RustEventTracker : PlatformEventService {

    companion object {
        fun jsonToMap(json: JSONObject): Map<String, Any> {
            return try {
                val map = LinkedHashMap<String, Any>()
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Values keep their JSON types: nested objects stay JSONObject or JSONArray,
                    // and JSON null arrives as JSONObject.NULL, not a Kotlin null.
                    val value = json.get(key)
                    map[key] = value
                }
                map
            } catch (e: Exception) {
                Logger2.error("RustEventService", "Failed to parse JSON to Map: $json", e)
                // A failure part way through discards any entries already read and returns an
                // empty map.
                emptyMap()
            }
        }
    }

    override fun trackEvent(channel: EventChannel, eventName: String, paramsJson: String) {
        try {
             val json = try {
                 JSONObject(paramsJson)
             } catch (e: Exception) {
                 Logger2.error("RustEventService", "Failed to parse JSON string: $paramsJson", e)
                 // A malformed string is still tracked, under its name, with empty params instead
                 // of being dropped.
                 JSONObject()
             }

             // This logs the full params of every event, including any identifiers they contain.
             Logger2.info("RustEventService", "Event tracked on channel: $channel, name: $eventName, params: $json", null)

             when (channel) {
                 EventChannel.Slardar -> {
                     MonitorService.monitorEvent(eventName, json)
                 }
                 EventChannel.Tea -> {
                     // Tea events take keys in the order the JSONObject iterates them, since the
                     // map keeps insertion order.
                     val map = jsonToMap(json)
                     AppLogEventSink.onEvent(eventName, map)
                 }
             }
        } catch (e: Exception) {
             Logger2.error("RustEventService", "Failed to track event: $eventName", e)
        }
    }
}
