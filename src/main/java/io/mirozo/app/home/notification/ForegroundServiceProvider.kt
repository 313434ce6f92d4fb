/*
 * Returns one value taken from the given service, chosen by kind; each call fetches it again or,
 * for any unlisted kind, constructs a new TaskNotificationBuilder.
 */
package io.mirozo.app.home.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context

// Supplies the lazily created values of TaskForegroundService, selected by kind.
class ForegroundServiceProvider(val service: TaskForegroundService, val kind: Int) : () -> Any? {
    override fun invoke(): Any? { return when (kind) {
        0 -> service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A safe cast yields null here instead of throwing.
        1 -> service.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        else -> TaskNotificationBuilder(service)
    } }
}
