/*
 * Forwards monitor events to MonitorReporter.report. The map overload turns each non-null map into
 * a JSONObject and delegates to the JSONObject overload, and a null map stays null.
 */
package io.mirozo.app.monitor

import apm.MonitorReporter
import io.mirozo.app.monitor.api.MonitorService
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class MonitorServiceImpl @Inject constructor(): MonitorService {
    /**
     * Copies each entry into a fresh JSONObject through put, one key per map entry.
     */
    private fun Map<String, Any?>.mapToJSONObject(): JSONObject {
        val jsonObject = JSONObject()
        for ((key, value) in this) {
            jsonObject.put(key, value)
        }
        return jsonObject
    }

    override fun monitorEvent(
        serviceName: String,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        MonitorReporter.report(serviceName, category, metric, extraLog)
    }

    override fun monitorEvent(
        serviceName: String,
        category: Map<String, Any?>?,
        metric: Map<String, Any?>?,
        extraLog: Map<String, Any?>?
    ) {
        return monitorEvent(
            serviceName,
            category?.mapToJSONObject(),
            metric?.mapToJSONObject(),
            extraLog?.mapToJSONObject()
        )
    }
}
