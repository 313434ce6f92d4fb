/*
 * Sends named events to AppLog's onEventV3. All three overloads end in the JSONObject overload,
 * which uses an empty object when params are null, passes them through addCommonParams, logs them
 * and sends them.
 */
package io.mirozo.app.applog

import com.bytedance.applog.AppLog
import io.mirozo.app.applogapi.AppLogEventSink
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger2
import org.json.JSONObject

@Singleton
class MiroZoAppLogImpl @Inject constructor() : AppLogEventSink {
    
    companion object {
        private const val TAG = "MiroZoAppLog"
    }
    
    override fun onEvent(event: String) {
        // The cast picks the JSONObject overload, because a bare null would match the Map overload
        // as well.
        onEvent(event, params = null as JSONObject?)
    }

    override fun onEvent(event: String, params: Map<String, Any?>?) {
        // A null map becomes an empty JSONObject, and each entry is copied over unchanged.
        val json = params?.mapToJSONObject() ?: JSONObject()
        onEvent(event, json)
    }

    override fun onEvent(event: String, params: JSONObject?) {
        val actualParams = params ?: JSONObject()
        val finalParams = addCommonParams(actualParams)
        
        Logger2.debug(TAG, "onEvent: $event, $finalParams", null)
        AppLog.onEventV3(event, finalParams)
    }

    private fun Map<String, Any?>.mapToJSONObject(): JSONObject {
        return JSONObject().also { obj ->
            forEach { (k ,v) ->
                obj.put(k, v)
            }
        }
    }

    private fun addCommonParams(params: JSONObject): JSONObject {
        // No common parameters are added yet.
        return params
    }
}
