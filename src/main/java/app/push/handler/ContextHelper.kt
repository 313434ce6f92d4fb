package app.push.handler

import android.content.Context

/**
 * State of the association-start monitor: whether the ActivityManager and ActivityTaskManager
 * hooks took, reported to the callback as each one does.
 */
class ContextHelper(val context: Context?) {
    interface MonitorCallback {
        fun onHookActivityManagerResult(success: Boolean)

        fun onHookActivityTaskManagerResult(success: Boolean)
    }

    @Volatile
    var activityManagerHooked = false

    @Volatile
    var activityTaskManagerHooked = false

    @Volatile
    var monitorCallback: MonitorCallback? = null
}
