package applogger

import com.bytedance.applog.ILogger
import logging.Logger2

/** AppLog's log lines, written to the app's log. */
class CommonParamsHolder : ILogger {
    override fun log(message: String?, throwable: Throwable?) {
        Logger2.info("AppLog", message, throwable)
    }
}
