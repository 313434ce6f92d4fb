/*
 * Resolves one value from the holder's context by kind: 0 gives the NotificationManager, 1 and 2
 * give specific color ints, and any other kind gives the neutral color.
 */
package io.mirozo.app.home.notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import io.mirozo.app.universedesign.R

// Supplies the lazily created values of TaskNotificationBuilder, selected by kind.
class NotificationResourceProvider(val holder: TaskNotificationBuilder, val kind: Int) : () -> Any? {
    override fun invoke(): Any? { return when (kind) {
        // An unsafe cast, so a missing service throws here rather than returning null.
        0 -> holder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        1 -> ContextCompat.getColor(holder.context, R.color.green_g350)
        2 -> ContextCompat.getColor(holder.context, R.color.blue_b350)
        else -> ContextCompat.getColor(holder.context, R.color.neutral_n300)
    } }
}
