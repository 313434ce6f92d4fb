/*
 * Implements AppLogger by passing each level straight to android.util.Log on the calling thread. A
 * null message becomes an empty string, while the tag and throwable are passed through unchanged.
 */
package io.mirozo.app.log.impl

import android.util.Log
import logger.AppLogger

class LogcatLoggerImpl : AppLogger {

    override fun d(tag: String?, msg: String?, tr: Throwable?) {
        Log.d(tag, msg ?: "", tr)
    }

    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        Log.e(tag, msg ?: "", tr)
    }

    override fun i(tag: String?, msg: String?, tr: Throwable?) {
        Log.i(tag, msg ?: "", tr)
    }

    override fun v(tag: String?, msg: String?, tr: Throwable?) {
        Log.v(tag, msg ?: "", tr)
    }

    override fun w(tag: String?, msg: String?, tr: Throwable?) {
        Log.w(tag, msg ?: "", tr)
    }
}
