/*
 * Routes Handler messages by callbackType: type 0 records hook results on a ContextHelper, and any
 * other type passes the message to a wrapped Handler.
 */
package app.push.handler

import android.os.Handler
import android.os.Message
import com.bytedance.push.utils.Logger

class ProcessMessageHandler(
    val targetContext: Any,
    val callbackType: Int
) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (callbackType) {
            0 -> {
                val helper = targetContext as ContextHelper
                Logger.d(
                    "AssociationStartMonitorService",
                    "handle msg:${msg.what}"
                )
                // Only the two known codes set a flag, notify the optional callback and return
                // true; for any other code, false lets the owning Handler run its own
                // handleMessage.
                when (msg.what) {
                    // ActivityManager hook succeeded
                    10141757 -> {
                        helper.activityManagerHooked = true
                        helper.monitorCallback?.onHookActivityManagerResult(true)
                        return true
                    }
                    // ActivityTaskManager hook succeeded
                    10141758 -> {
                        helper.activityTaskManagerHooked = true
                        helper.monitorCallback?.onHookActivityTaskManagerResult(true)
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
            else -> {
                // Exceptions from the wrapped handler are printed and swallowed, and true is
                // returned either way, so the owning Handler does not process the message again.
                try {
                    (targetContext as Handler).handleMessage(msg)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
                return true
            }
        }
    }
}
