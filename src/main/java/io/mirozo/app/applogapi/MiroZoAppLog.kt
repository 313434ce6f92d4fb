/*
 * Static entry points for logging named events, with no params, JSONObject params or map params.
 * MiroZoAppLog.get() looks up the Hilt-bound instance from the application each time, and each
 * onEvent overload forwards to that instance. AppLogEventSink's companion forwards to those same
 * static functions.
 */
package io.mirozo.app.applogapi

import dagger.hilt.android.EntryPointAccessors
import app.lifecycle.AppContext
import mc.MiroZoAppLogEntryPoint
import org.json.JSONObject

class MiroZoAppLog {
    companion object {
        /**
         * Nothing is cached here, so every event call repeats the entry point lookup.
         */
        fun get() = EntryPointAccessors
            .fromApplication(AppContext.getApplication(), MiroZoAppLogEntryPoint::class.java)
            .miroZoAppLog()

        fun onEvent(event: String) {
            get().onEvent(event)
        }
        fun onEvent(event: String, params: JSONObject?) {
            get().onEvent(event, params)
        }
        fun onEvent(event: String, params: Map<String, Any?>?) {
            get().onEvent(event, params)
        }
    }
}

/**
 * Receives named app log events (MiroZoAppLogImpl); callers reach it through the companion, which
 * is MiroZoAppLog's.
 */
interface AppLogEventSink {
    fun onEvent(event: String)

    fun onEvent(event: String, params: JSONObject?)

    fun onEvent(event: String, params: Map<String, Any?>?)

    companion object {
        // Delegates to MiroZoAppLog's companion, never to an AppLogEventSink implementation.
        fun onEvent(event: String) = MiroZoAppLog.onEvent(event)

        fun onEvent(event: String, params: JSONObject?) = MiroZoAppLog.onEvent(event, params)

        fun onEvent(event: String, params: Map<String, Any?>?) = MiroZoAppLog.onEvent(event, params)
    }
}
