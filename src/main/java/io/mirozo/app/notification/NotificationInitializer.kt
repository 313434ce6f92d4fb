/*
 * An androidx startup initializer with no prerequisites that installs BdPushLogger as the push
 * library's Logger at app start.
 */
package io.mirozo.app.notification

import android.content.Context
import androidx.startup.Initializer
import com.bytedance.push.utils.Logger
import push.log.BdPushLogger

class NotificationInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Logger.setLogger(BdPushLogger())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
