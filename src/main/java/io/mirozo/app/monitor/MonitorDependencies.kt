package io.mirozo.app.monitor

import android.content.Context
import io.mirozo.app.device.IDeviceIdService
import io.mirozo.app.user.api.IUser

/**
 * What the crash reporter's common params read outside Hilt: the application context, the device
 * id service and the user. MonitorInstance.create fills them in.
 */
object MonitorDependencies {
    @Volatile
    var context: Context? = null

    @Volatile
    var deviceIdService: IDeviceIdService? = null

    @Volatile
    var user: IUser? = null
}
