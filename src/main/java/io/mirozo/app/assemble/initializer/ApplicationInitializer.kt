/*
 * Serves as the root androidx.startup initializer. Its create only logs, so all of its work lies
 * in the dependencies list. That list makes the startup library run the monitor, device id, app
 * log, network, fast login, notification, home, billing and Coil initializers before this one.
 */
package io.mirozo.app.assemble.initializer

import android.content.Context
import androidx.startup.Initializer
import io.mirozo.app.assemble.initializer.tasks.AppLogInitializer
import io.mirozo.app.assemble.initializer.tasks.CoilInitializer
import io.mirozo.app.assemble.initializer.tasks.DeviceIdInitializer
import io.mirozo.app.billing.BillingInitializer
import io.mirozo.app.home.HomeInitializer
import io.mirozo.app.monitor.MonitorInitializer
import io.mirozo.app.network.api.NetworkService
import io.mirozo.app.notification.NotificationInitializer
import io.mirozo.app.passport_assembly.FastLoginTask
import logging.Logger2

class ApplicationInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Logger2.info("ApplicationInitializer", "create", null)
    }

    /**
     * Startup initializes every listed class, and that class's own dependencies, before this
     * create runs. An initializer reached twice, such as DeviceIdInitializer through
     * AppLogInitializer, still runs only once.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        val dependencies = mutableListOf<Class<out Initializer<*>>>()
        dependencies.add(MonitorInitializer::class.java)
        dependencies.add(DeviceIdInitializer::class.java)
        dependencies.add(AppLogInitializer::class.java)
        dependencies.add(NetworkService.instance().initializer)
        dependencies.add(FastLoginTask::class.java)
        dependencies.add(NotificationInitializer::class.java)
        dependencies.add(HomeInitializer::class.java)
        dependencies.add(BillingInitializer::class.java)
        dependencies.add(CoilInitializer::class.java)
        return dependencies
    }

    companion object
}
