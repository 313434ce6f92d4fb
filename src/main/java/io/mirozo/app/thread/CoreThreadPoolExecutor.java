/*
 * Runs tasks on a ThreadPoolExecutor that wraps them in CoreTask, so each wrapped task is timed
 * and is listed in this pool's running-task records while it runs. submit builds that wrapper
 * first and runs it inside a DelegateRunnable or DelegateCallable, which logs and collects any
 * exception before rethrowing; submit then returns a ProxyFutureTask. Rejected tasks pass through
 * one shared handler, which logs a readable name and reruns them on a shared reject pool or on a
 * shared "core-reject" handler thread. Pools whose name prefix contains "lk-" ignore shutdown,
 * shutdownNow and close.
 */
package io.mirozo.app.thread;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CoreThreadPoolExecutor extends ThreadPoolExecutor implements ThreadPoolTaskMonitor, AutoCloseable {
    /**
     * Shared by every instance; the constructor installs it on each pool.
     */
    protected static CoreRejectedExecutionHandler sRejectedExecutionHandler = new CoreRejectedExecutionHandler(0);
    static final String TAG = "CoreThreadPool";
    private static final String LOCAL_VALUES_FIELD = "localValues";
    private static final String THREAD_LOCALS_FIELD = "threadLocals";
    private static Handler sRejectThreadHandler;
    private static ThreadPoolExecutor mRejectCpuThreadPool;
    private static volatile Field sThreadLocalField;
    protected final String mPoolNamePrefix;
    protected String mPoolName;
    /**
     * Guarded by synchronizing on the list itself. CoreTask.run adds a record before its command
     * runs and removes it in its finally block.
     */
    private List<TaskRecordInfo> mTaskList = new LinkedList();

    public CoreThreadPoolExecutor(String poolName, int corePoolSize, int maxPoolSize, long keepAliveTime, BlockingQueue<Runnable> workQueue, NamedThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue, threadFactory);
        this.setRejectedExecutionHandler(sRejectedExecutionHandler);
        this.mPoolNamePrefix = poolName;
        // Default display name; CoreSerialThreadPoolExecutor replaces it with the prefix plus
        // "-SerialExecutor".
        this.mPoolName = poolName + "-ThreadExecutor";
    }

    public static void dispatchRejectedTaskToHandler(Runnable r) {
        executeRejectTaskInHandler(r);
    }

    public static void dispatchRejectedTaskToThreadPool(Runnable r) {
        executeRejectTaskInThreadPool(r);
    }

    /**
     * Looks up the Thread field that holds thread locals once, under double-checked locking, then
     * sets it to null on the current thread, which drops every ThreadLocal value that thread held.
     * The field is threadLocals from API 24 on and localValues before that, and reflection
     * failures are printed and ignored.
     */
    private void cleanThreadLocals() {
        try {
            if (sThreadLocalField == null) {
                synchronized (CoreThreadPoolExecutor.class) {
                    if (sThreadLocalField == null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            sThreadLocalField = Thread.class.getDeclaredField(THREAD_LOCALS_FIELD);
                        } else {
                            sThreadLocalField = Thread.class.getDeclaredField(LOCAL_VALUES_FIELD);
                        }
                        sThreadLocalField.setAccessible(true);
                    }
                }
            }
            sThreadLocalField.set(Thread.currentThread(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void executeRejectTaskInHandler(Runnable command) {
        if (sRejectThreadHandler == null) {
            getRejectHandler();
        }
        if (sRejectThreadHandler != null) {
            sRejectThreadHandler.post(command);
        }
    }

    private static void executeRejectTaskInThreadPool(Runnable command) {
        if (mRejectCpuThreadPool == null) {
            synchronized (CoreThreadPoolExecutor.class) {
                if (mRejectCpuThreadPool == null) {
                    mRejectCpuThreadPool = RejectThreadPoolExecutor.newThreadPool();
                }
            }
        }
        mRejectCpuThreadPool.execute(command);
    }

    private static void getRejectHandler() {
        if (sRejectThreadHandler == null) {
            synchronized (CoreThreadPoolExecutor.class) {
                if (sRejectThreadHandler == null) {
                    // The thread is started before getLooper, which waits for a started thread to
                    // prepare its looper. This single thread runs rejected tasks one at a time, in
                    // posting order.
                    HandlerThread handlerThread = new HandlerThread("core-reject");
                    handlerThread.start();
                    sRejectThreadHandler = new LarkHandler(handlerThread.getLooper(), "core-reject");
                }
            }
        }
    }

    private <T> Future<T> runnableInternal(final Runnable task, T result) {
        // The wrapper does the timing and the record keeping. super.submit turns the
        // DelegateRunnable around it into a FutureTask, which execute passes through unwrapped, so
        // the task is timed only once.
        final CoreTask wrapperTask = new CoreTask(task, this);

        Future future = super.submit(new DelegateRunnable() {
            @Override
            public void run() {
                try {
                    wrapperTask.run();
                } catch (Exception e) {
                    Log.e(TAG, "task exception, task name: " + task.getClass());
                    ExceptionCollector.getInstance().addException(e);
                    ExceptionCollector.getInstance().getClass();
                    System.currentTimeMillis();
                    // Rethrowing lets the FutureTask record the exception, so get on the returned
                    // future still reports it.
                    throw e;
                }
            }
        }, result);
        return new ProxyFutureTask(future);
    }

    @Override
    public void addTaskRecord(String taskName, int taskHashCode) {
        synchronized (this.mTaskList) {
            // The key is the name, "#" and the hash, built the same way as in removeTaskRecord so
            // the two match. The record also keeps the running thread and the wall-clock start
            // time.
            TaskRecordInfo task = new TaskRecordInfo(taskName + "#" + taskHashCode, Thread.currentThread(), System.currentTimeMillis());
            this.mTaskList.add(task);
        }
    }

    @Override
    public void afterExecute(Runnable task, Throwable throwable) {
        // afterExecute runs on the worker that ran the task, so it is that thread's locals that
        // get cleared; failures are printed and swallowed.
        try {
            // Looper threads are reused, so drop the thread locals the task left behind
            if (Looper.myLooper() != null) {
                this.cleanThreadLocals();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void close() {
        // ExecutorService.close of Java 19: shut down, then wait until the tasks have ended; an
        // interrupt stops them and is passed on. Pools that ignore shutdown return at once.
        if (this.mPoolNamePrefix.contains("lk-")) {
            return;
        }
        shutdown();
        try {
            // Waits in one-day steps until all tasks have ended.
            while (!awaitTermination(1L, TimeUnit.DAYS)) {
            }
        } catch (InterruptedException e) {
            shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void execute(Runnable command) {
        // FutureTasks, which submit builds around an already wrapped task, and CoreTasks pass
        // through as they are. Any other runnable, such as a plain lambda, is wrapped in a
        // CoreTask monitored by this pool.
        Runnable task = command;
        if (!(command instanceof FutureTask)) {
            if (command instanceof CoreTask) {
                task = command;
            } else {
                task = new CoreTask(command, this);
            }
        }
        super.execute(task);
    }

    public int getBackupTaskNum() {
        return this.getQueue().size();
    }

    public String getName() {
        return this.mPoolName;
    }

    @Override
    public List<TaskRecordInfo> getRunningTaskList() {
        synchronized (this.mTaskList) {
            // Returns a copy taken under the lock, so callers can iterate it while records keep
            // changing.
            return new LinkedList(this.mTaskList);
        }
    }

    @Override
    public String getThreadPoolName() {
        return this.getName();
    }

    public int getThreadPoolSize() {
        return this.getPoolSize();
    }

    public void printThreadPoolWorkStack() {
        ThreadFactory threadFactory = this.getThreadFactory();
        if (threadFactory instanceof NamedThreadFactory) {
            NamedThreadFactory factory = (NamedThreadFactory) threadFactory;
            factory.printWorkStack();
        }
    }

    @Override
    public void removeTaskRecord(String taskName, int taskHashCode) {
        // Removes every matching record, not only the first.
        synchronized (this.mTaskList) {
            Iterator iterator = this.mTaskList.iterator();
            while (iterator.hasNext()) {
                TaskRecordInfo next = (TaskRecordInfo) iterator.next();
                if (next.isSameTaskByName(taskName + "#" + taskHashCode)) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void shutdown() {
        // Pools whose prefix contains "lk-" keep running. shutdownNow and close make the same
        // check, and for such pools shutdownNow returns an empty list and leaves queued tasks in
        // the queue.
        if (this.mPoolNamePrefix.contains("lk-")) {
            return;
        }
        super.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        if (this.mPoolNamePrefix.contains("lk-")) {
            return Collections.emptyList();
        }
        return super.shutdownNow();
    }

    @Override
    public Future<?> submit(Runnable task) {
        return this.runnableInternal(task, null);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
         return this.runnableInternal(task, result);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        // Follows the same scheme as runnableInternal, with CoreCallableTask timing the call
        // inside a DelegateCallable.
        final CoreCallableTask wrapperCall = new CoreCallableTask(task, this);

        Future future = super.submit(new DelegateCallable<T>() {
            @Override
            public T call() throws Exception {
                try {
                    return (T) wrapperCall.call();
                } catch (Exception e) {
                    Log.e(TAG, "calltask exception, task name: " + task.getClass());
                    ExceptionCollector.getInstance().addException(e);
                    ExceptionCollector.getInstance().getClass();
                    System.currentTimeMillis();
                    throw e;
                }
            }
        });

        return new ProxyFutureTask(future);
    }

    public static class CoreRejectedExecutionHandler implements RejectedExecutionHandler {
        public CoreRejectedExecutionHandler(int ignored) {
            this();
        }

        private void rejectTaskMonitor(String taskName, String poolName) {
            String showMessage = taskName + " be rejected , pool: " + poolName;

            Log.e(TAG, showMessage, new Throwable());
        }

        @Override
        public void rejectedExecution(Runnable command, ThreadPoolExecutor e) {
            String taskName;
            if (e instanceof CoreThreadPoolExecutor) {
                CoreThreadPoolExecutor coreThreadPoolExecutor = (CoreThreadPoolExecutor) e;
                coreThreadPoolExecutor.printThreadPoolWorkStack();
                Object task;
                if (command instanceof CoreTask) {
                    task = ((CoreTask) command).mCommand;
                } else {
                    task = command;
                }

                if (task instanceof FutureTask) {
                    Object callable = TaskMonitorUtils.getCallable(task);
                    if (callable != null) {
                        task = callable;
                    }
                }

                // unwrap the runnable held by Executors.RunnableAdapter
                if ("java.util.concurrent.Executors$RunnableAdapter".equals(task.getClass().getName())) {
                    Object innerTask = null;
                    try {
                        // The field is looked up once, under double-checked locking, and cached in
                        // TaskMonitorUtils.futureField; if the lookup fails, task stays the
                        // adapter.
                        if (TaskMonitorUtils.futureField == null) {
                            synchronized (TaskMonitorUtils.class) {
                                if (TaskMonitorUtils.futureField == null) {
                                    TaskMonitorUtils.futureField = task.getClass().getDeclaredField("task");
                                    TaskMonitorUtils.futureField.setAccessible(true);
                                }
                            }
                        }
                        innerTask = TaskMonitorUtils.futureField.get(task);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (innerTask != null) {
                        task = innerTask;
                    }
                }

                StringBuilder builder = new StringBuilder();
                Class aClass = task.getClass();
                String className = aClass.getName();
                // For boxed numbers, Boolean, String, ArrayList, primitives and the other listed
                // classes, the name stays empty and only the pool is logged.
                if (!"java.lang.Integer".equals(className)
                        && !"java.lang.Boolean".equals(className)
                        && !"java.lang.Long".equals(className)
                        && !"java.lang.Float".equals(className)
                        && !"java.lang.Double".equals(className)
                        && !"java.lang.String".equals(className)
                        && !"sun.misc.Unsafe".equals(className)
                        && !"bolts.TaskCompletionSource".equals(className)
                        && !"java.util.ArrayList".equals(className)
                        && !className.contains("android.os.Handler")
                        && !className.contains("com.bytedance.common.utility.collection.WeakHandler")
                        && !className.contains("java.util.concurrent.Executors$RunnableAdapter")
                        && !className.contains("bolts.Task")
                        && !aClass.isPrimitive()) {
                    String toStringStr = task.toString();
                    int index = toStringStr.indexOf("@");
                    // Keeps the text before the first "@", so "Foo@1a2b" gives "Foo". When there
                    // is no "@", or it sits at position 0, the whole string is kept.
                    taskName = index > 0 ? toStringStr.substring(0, index) : toStringStr;
                } else {
                    taskName = "";
                }

                builder.append(taskName);

                taskName = builder.toString();

                try {
                    // Removes every "class " substring, such as the prefix in the "class Foo" form
                    // that Class.toString returns.
                    taskName = taskName.replaceAll("class ", "");
                } catch (Exception ignored) {
                }

                this.rejectTaskMonitor(taskName, coreThreadPoolExecutor.mPoolName);
            }

            // IO pools send rejected tasks to a shared reject thread pool, created on first use;
            // all other pools post them to the "core-reject" handler thread.
            if (e instanceof CoreIOThreadPoolExecutor) {
                CoreThreadPoolExecutor.dispatchRejectedTaskToThreadPool(command);
            } else {
                CoreThreadPoolExecutor.dispatchRejectedTaskToHandler(command);
            }

        }

        private CoreRejectedExecutionHandler() {
        }
    }
}
