package io.mirozo.app.thread

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * The app's shared threads: a pool for background work, the executor that system callbacks are
 * delivered on, and handlers each on a thread of their own.
 */
class ThreadExecutors private constructor() {
    val backgroundExecutor: ExecutorService = CoreIOThreadPoolExecutor.newThreadPool("mirozo-background")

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
            return LarkHandler(thread.looper, name)
        }
    }
}
