/*
 * Calls IDeviceIdService.get() at startup and discards the result, so whatever that call sets up
 * happens before dependants such as AppLogInitializer run.
 */
package io.mirozo.app.assemble.initializer.tasks

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import io.mirozo.app.device.IDeviceIdService

class DeviceIdInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Log.i("DeviceIdInitializer", "create")
        IDeviceIdService.get()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object
}
