/*
 * Dispatcher base that tracks workers in one packed long counter and runs queued tasks on the
 * caller's thread on demand. releaseWorker calls shutdown once the counter is at or below zero
 * after a non-blocking update has set closeRequested.
 */
package wellenex;

public abstract class LimitingDispatcher extends CoroutineDispatcher {
    public long counter;
    public boolean closeRequested;
    public TaskQueue taskQueue;

    public abstract Thread workerThread();

    /**
     * 更新引用计数
     */
    public final void updateCounts(boolean isBlocking) {
        // A blocking update adds 2^32 to the high 32 bits. A non-blocking update adds 1 to the low
        // bits and also sets closeRequested.
        long decrement = isBlocking ? 4294967296L : 1;
        counter = counter + decrement;
        if (!isBlocking) {
            closeRequested = true;
        }
    }

    /**
     * 执行队列中的下一个任务
     */
    public final boolean runNextTask() {
        if (taskQueue == null) {
            return false;
        }
        Task2 task = (Task2) (taskQueue.isEmpty() ? null : taskQueue.removeFirst());
        if (task != null) {
            task.run();
            return true;
        }
        return false;
    }

    /**
     * 列出此调度程序的限并行化视图
     */
    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        // parallelism is only validated. The result is this dispatcher itself, or a
        // NamedDispatcher wrapping it when a name is given.
        ParallelismChecks.checkParallelism(parallelism);
        return (name != null) ? new NamedDispatcher(this, name) : this;
    }

    /**
     * 释放一个工作线程
     */
    public final void releaseWorker() {
        // Example: after two blocking updates the counter is 8589934592. One release leaves
        // 4294967296, which is still positive, so shutdown is not called.
        counter -= 4294967296L; // 减去高位计数
        if (counter <= 0 && closeRequested) {
            shutdown();
        }
    }

    public abstract void shutdown();
}
