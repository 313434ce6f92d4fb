/*
 * Starts the app log proxy with the startup context, and declares DeviceIdInitializer as a
 * dependency so the device id setup has already run.
 */
package io.mirozo.app.assemble.initializer.tasks

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import io.mirozo.app.applogapi.AppLogProxy

class AppLogInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Log.i("AppLogInitializer", "create")
        AppLogProxy.get().init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DeviceIdInitializer::class.java)
    }

    companion object
}
