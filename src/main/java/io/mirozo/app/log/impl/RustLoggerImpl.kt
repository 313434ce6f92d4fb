/*
 * Implements AppLogger by building a ClientLogItem for each call and handing it to clientLog on a
 * dedicated background thread. Each level method sets the matching ClientLogLevel, an empty tag
 * for null, the current time in milliseconds and the text from getErrorMsg, then queues the item
 * through logAsync. Because a single HandlerThread runs all posted work, items reach clientLog in
 * call order and callers do not wait for it.
 */
package io.mirozo.app.log.impl

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.bytedance.axon.axon_android.ClientLogItem
import com.bytedance.axon.axon_android.ClientLogLevel
import com.bytedance.axon.axon_android.clientLog
import logger.AppLogger

class RustLoggerImpl : AppLogger {

    /**
     * The thread is started at construction and is not quit anywhere in this class, so each
     * instance keeps its own thread.
     */
    private val loggerThread = HandlerThread("RustLoggerThread").apply { start() }
    /**
     * Bound to that thread's looper, so posted blocks run there one at a time.
     */
    private val loggerHandler = Handler(loggerThread.looper)

    // Appends the stack trace to the message when a throwable is given
    private fun getErrorMsg(msg: String?, tr: Throwable?): String {
        // For example, msg null with an exception gives a newline followed by the stack trace, and
        // msg "x" with no throwable gives just "x".
        val errorMsg = if (tr != null) {
            "${msg.orEmpty()}\n${tr.stackTraceToString()}"
        } else {
            msg.orEmpty()
        }
        return errorMsg
    }

    private fun logAsync(logItem: ClientLogItem) {
        loggerHandler.post {
            try {
                clientLog(logItem)
            } catch (e: Exception) {
                Log.w("RustLoggerImpl", "Failed to log: ${e.message}")
            }
        }
    }

    override fun d(tag: String?, msg: String?, tr: Throwable?) {
        // The timestamp is taken when the call is made, not when the background thread processes
        // it.
        val logItem = ClientLogItem(
            null,
            ClientLogLevel.Debug,
            tag.orEmpty(),
            getErrorMsg(msg, tr),
            null,
            System.currentTimeMillis(),
            null,
            null,
            null,
            null,
            null
        )
        logAsync(logItem)
    }

    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        val logItem = ClientLogItem(
            null,
            ClientLogLevel.Error,
            tag.orEmpty(),
            getErrorMsg(msg, tr),
            null,
            System.currentTimeMillis(),
            null,
            null,
            null,
            null,
            null
        )
        logAsync(logItem)
    }

    override fun i(tag: String?, msg: String?, tr: Throwable?) {
        val logItem = ClientLogItem(
            null,
            ClientLogLevel.Info,
            tag.orEmpty(),
            getErrorMsg(msg, tr),
            null,
            System.currentTimeMillis(),
            null,
            null,
            null,
            null,
            null
        )
        logAsync(logItem)
    }

    override fun v(tag: String?, msg: String?, tr: Throwable?) {
        val logItem = ClientLogItem(
            null,
            ClientLogLevel.Verbose,
            tag.orEmpty(),
            getErrorMsg(msg, tr),
            null,
            System.currentTimeMillis(),
            null,
            null,
            null,
            null,
            null
        )
        logAsync(logItem)
    }

    override fun w(tag: String?, msg: String?, tr: Throwable?) {
        val logItem = ClientLogItem(
            null,
            ClientLogLevel.Warn,
            tag.orEmpty(),
            getErrorMsg(msg, tr),
            null,
            System.currentTimeMillis(),
            null,
            null,
            null,
            null,
            null
        )
        logAsync(logItem)
    }
}
