/*
 * Wraps a runnable for a serial pool and logs three spans for it with the serial pool name: from
 * the task's creation to entering the executor queue, from there to the start of execution, and
 * the run itself. The caller stamps the queue-entry time with setEnterExtecutorQueueTime before
 * handing the task to the executor. run then stamps the start time, runs the wrapped command and
 * reports the spans in its finally block. The name it reports is the inner callable's class when
 * the command is a FutureTask, and the command's class otherwise.
 */
package io.mirozo.app.thread;

import android.os.SystemClock;
import android.util.Log;

import app.compose.utils.ComposeHelpers;
import helpers.RememberHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

class CoreSerialThreadPool$SerialRunnable extends CoreTask {
    private long mEnterExtecutorQueueTime;
    BaseExecutorService owner;
    private String mSerialPoolName;

    public CoreSerialThreadPool$SerialRunnable(BaseExecutorService pool, Runnable runnable, ExecutorService threadPool, String serialPoolName) {
        super(runnable, threadPool instanceof ThreadPoolTaskMonitor ? (ThreadPoolTaskMonitor) threadPool : null);
        this.mSerialPoolName = serialPoolName;
    }

    private void dealSerialTaskMonitor(String s) {
        long enterTime = this.mEnterExtecutorQueueTime;
        // Example: created at 100 ms, queued at 250, started at 260 and finished at 300 gives 150,
        // 10 and 40. mEnterExtecutorQueueTime stays 0 unless setEnterExtecutorQueueTime was called
        // first, which makes the first span negative.
        long serialQueueTime = enterTime - this.mTaskAddTime;
        long dispatchDelay = this.mTaskBeginExecTime - enterTime;
        long runDuration = SystemClock.uptimeMillis() - this.mTaskBeginExecTime;
        StringBuilder builder = new StringBuilder();
        ComposeHelpers.appendFourStrings(builder, this.mSerialPoolName, ", ", s, ", serialqueuetime& dispatchtime & runtime is(ms) ");
        builder.append(serialQueueTime);
        RememberHelper.appendLabeledLong(builder, ", ", dispatchDelay, ", ");
        builder.append(runDuration);
        Log.d("CoreThreadPool CoreSerialThreadPool", builder.toString());
        int state = BaseExecutorService.sState;
        throw null;
    }

    @Override
    public void run() {
        this.mTaskBeginExecTime = SystemClock.uptimeMillis();
        Callable callable = null;
        try {
            this.mCommand.getClass();
            if (this.mCommand instanceof FutureTask) {
                callable = (Callable) TaskMonitorUtils.getCallable(this.mCommand);
                callable.getClass();
            }
            this.mCommand.run();
        } catch (Exception e) {
            // Exceptions from the command are logged with the pool name and not rethrown, and the
            // finally block still reports the timings.
            Log.e("CoreThreadPool CoreSerialThreadPool", "SerialRunnable run exception, poolname" + mSerialPoolName, e);
        } finally {
            this.dealSerialTaskMonitor(callable != null ? callable.getClass().getName()
                    : this.mCommand.getClass().toString());
        }
    }

    public long setEnterExtecutorQueueTime() {
        return this.mEnterExtecutorQueueTime = SystemClock.uptimeMillis();
    }
}
