/*
 * Runs one of several jobs chosen by mode, casting target to the type that mode expects, so a
 * mismatched pair fails with ClassCastException at run time. Mode 1 starts WsChannelService from a
 * Context, and mode 2 flushes a MessageQueue2's pending messages. Every mode other than 0, 1 and 2
 * drains a TaskQueue task by task, logging progress and elapsed time only when the logger accepts
 * FINE.
 */
package app.wschannel.task

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.bytedance.apm.util.a_2
import com.bytedance.common.wschannel.WsConstants
import com.bytedance.common.wschannel.server.WsChannelService
import com.google.common.reflect.y_2
import messaging.MessageQueue2
import messaging.QueuedMessage
import taskrunner.TaskQueue
import java.util.LinkedList
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

class WsChannelTask(
    val target: Any,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val connection = target as y_2
                if (connection.d == null) {
                    val start = SystemClock.uptimeMillis()
                    val listener = WsConstants.getBindWsChannelServiceListener()
                }
            }

            1 -> {
                val context = target as Context
                try {
                    // Any Throwable from starting the service is printed and swallowed, so this
                    // run ends normally.
                    context.startService(Intent(context, WsChannelService::class.java))
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }

            2 -> {
                val queue = target as MessageQueue2
                val drained: LinkedList<QueuedMessage>
                // Drain the pending list under its own lock, then dispatch outside it
                synchronized(queue.pendingMessages) {
                    drained = LinkedList(queue.pendingMessages)
                    queue.pendingMessages.clear()
                }
                // Messages added while this loop runs go into the now-empty pending list and wait
                // for a later run.
                for (queuedMessage in drained) {
                    queue.dispatch(queuedMessage)
                }
            }

            else -> {
                val queue = target as TaskQueue
                while (true) {
                    // next() is called under the queue's monitor, and a null result ends run, so
                    // the runner stops once no task is ready.
                    val task = synchronized(queue) { queue.next() } ?: return
                    val taskQueue = task.queue!!
                    val queue2 = queue.holder
                    val logger = TaskQueue.logger
                    val shouldLog = logger.isLoggable(Level.FINE)
                    // A value of -1 means no start time was taken; it is only read when shouldLog
                    // is true, and in that case it has been set.
                    var startNanos = -1L
                    if (shouldLog) {
                        startNanos = System.nanoTime()
                        a_2.a(task, taskQueue, "starting")
                    }
                    try {
                        TaskQueue.runTask(queue, task)
                    } catch (e2: Throwable) {
                        try {
                            (queue2.executor as ThreadPoolExecutor).execute(this)
                            throw e2
                        } finally {
                            if (shouldLog) {
                                a_2.a(
                                    task,
                                    taskQueue,
                                    "failed a run in " + a_2.d(System.nanoTime() - startNanos)
                                )
                            }
                        }
                    }
                    // Reached only after runTask returns normally; the loop then asks for the next
                    // task.
                    if (shouldLog) {
                        a_2.a(
                            task,
                            taskQueue,
                            "finished run in " + a_2.d(System.nanoTime() - startNanos)
                        )
                    }
                }
            }
        }
    }
}
