package threadfactory

import app.exitinfo.DispatchTask
import java.util.concurrent.ThreadFactory

/**
 * Makes the threads of one background executor, all named threadName. Each runs its task at
 * background priority, and a task that throws is logged instead of ending the thread.
 */
class SingleThreadFactory(@JvmField val threadName: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(DispatchTask(26, runnable, this), threadName)
}
