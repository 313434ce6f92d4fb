/*
 * Reports a named monitoring event with optional category, metric and extra-log payloads, given
 * either as JSON objects or as maps. The companion's get() looks up the implementation through the
 * Hilt MonitorProvider entry point on the application from AppContext, so callers need no
 * injection. The companion forwarders call get() and pass every argument through unchanged.
 */
package io.mirozo.app.monitor.api

import dagger.hilt.android.EntryPointAccessors
import app.lifecycle.AppContext
import monitorentry.MonitorProvider
import org.json.JSONObject

interface MonitorService {

    fun monitorEvent(
        serviceName: String,
        category: JSONObject? = null,
        metric: JSONObject? = null,
        extraLog: JSONObject? = null
    )

    /**
     * A call giving only serviceName, or only untyped nulls, fits both overloads equally, so a
     * caller must pass a payload typed as JSONObject or Map to pick one.
     */
    fun monitorEvent(
        serviceName: String,
        category: Map<String, Any?>? = null,
        metric: Map<String, Any?>? = null,
        extraLog: Map<String, Any?>? = null
    )

    companion object {
        // Lets Java callers write MonitorService.get() without going through Companion.
        @JvmStatic
        fun get(): MonitorService {
            val appContext = AppContext.getApplication()
            // Resolved on every call and never cached, so the application must already be known to
            // AppContext.
            return EntryPointAccessors.fromApplication(
                appContext,
                MonitorProvider::class.java,
            ).monitorService()
        }

        // Forwarders let callers skip the instance lookup. Each call resolves the service again.
        // Not @JvmStatic: a static method would clash with the interface's own monitorEvent.
        fun monitorEvent(
            serviceName: String,
            category: JSONObject? = null,
            metric: JSONObject? = null,
            extraLog: JSONObject? = null
        ) {
            get().monitorEvent(
                serviceName = serviceName,
                category = category,
                metric = metric,
                extraLog = extraLog
            )
        }

        fun monitorEvent(
            serviceName: String,
            category: Map<String, Any?>? = null,
            metric: Map<String, Any?>? = null,
            extraLog: Map<String, Any?>? = null
        ) {
            get().monitorEvent(
                serviceName = serviceName,
                category = category,
                metric = metric,
                extraLog = extraLog
            )
        }
    }

}
