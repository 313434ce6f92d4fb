/*
 * An androidx.startup Initializer that gets the monitor from the Hilt MonitorProvider entry point
 * and calls its create with the context. It then returns that monitor as the startup result.
 */
package io.mirozo.app.monitor

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.android.EntryPointAccessors
import monitor.api.MonitorProvider

class MonitorInitializer : Initializer<Any> {

    override fun create(context: Context): Any {
        val monitor =
            EntryPointAccessors.fromApplication(context, MonitorProvider::class.java)
                .monitorInstance()
        monitor.create(context)

        return monitor
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // With no dependencies, startup can run this without waiting on other initializers.
        return emptyList()
    }
}
