package io.mirozo.app.thread

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's shared threads: a pool for background work, the executor that system callbacks are
 * delivered on, and handlers each on a thread of their own.
 */
class ThreadExecutors private constructor() {
    private val count = AtomicInteger()

    val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "mirozo-background-${count.incrementAndGet()}").apply { isDaemon = true }
    }

    val executor: Executor get() = backgroundExecutor

    companion object {
        private val INSTANCE by lazy { ThreadExecutors() }

        @JvmStatic
        fun getInstance(): ThreadExecutors = INSTANCE

        /** A handler on a new thread named [name], started here and never quit. */
        @JvmStatic
        fun newHandler(name: String): Handler {
            val thread = HandlerThread(name)
            thread.start()
            return Handler(thread.looper)
        }
    }
}
