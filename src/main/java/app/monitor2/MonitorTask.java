/*
 * Runs one monitoring job chosen by taskType, most of them acting on state shared through
 * AppDebugLog. Type 0 is the long-running loop that updates AppDebugLog.elapsed; types 1, 2 and 3
 * move the sampling state under AppDebugLog.lock or tear it down; 4 sends a settings-update
 * broadcast; 5 drains ResultDispatcher.queue without end; 6 starts the startup task; any other
 * value submits a dump-folder check. Stopping takes two steps: type 1 sets state -3 and leaves a
 * type-2 task in pendingTask, which LooperMonitorCollector runs on its next c() call.
 */
package app.monitor2;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import app.apmhandler.DefaultMonitorableHandler;
import app.apmlog.ApmLogger;
import app.applog.AppLogMapHelper;
import app.context.AppHolder;
import app.dump.DumpExecutors;
import app.executor.TaskRunner;
import app.exitinfo.MaintenanceTask;
import app.monitor.util.SdkMonitorUtils;
import app.monitorable.Monitorable;
import app.monitorable.MonitorableHandler;
import app.monitorable.ResultDispatcher;
import app.startup.StartupTask;

import com.bytedance.monitor.collector.r_2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MonitorTask implements Runnable {
    public final int taskType;

    public MonitorTask(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Moves state to -2 only from Integer.MAX_VALUE or 1 and flags stateChanged; any other state
     * is left as is. Holding lock keeps the check and the write together.
     */
    private void pauseSampling() {
        synchronized (AppDebugLog.lock) {
            if (AppDebugLog.state == Integer.MAX_VALUE || AppDebugLog.state == 1) {
                AppDebugLog.state = -2;
                AppDebugLog.stateChanged = true;
            }
        }
    }

    /**
     * Clears the handler queue, removes the collector from r_2.c_2 when one exists, quits the
     * handler thread and clears the shared instance.
     */
    private void releaseResources() {
        // A null token removes every pending callback and message on the handler.
        AppDebugLog.handler.removeCallbacksAndMessages(null);
        LooperMonitorCollector appDebugLog = AppDebugLog.collector;
        if (appDebugLog == null) {
            boolean ignored = r_2.a;
        } else {
            CopyOnWriteArrayList collectors = r_2.c_2;
            // Locked on the list itself while the collector is removed.
            synchronized (collectors) {
                collectors.remove(appDebugLog);
                ActiveStreamBuilder.INSTANCE.getClass();
            }
        }
        AppDebugLog.handlerThread.quit();
        AppDebugLog.instance = null;
    }

    /**
     * Moves state to -3 only from Integer.MAX_VALUE or -4, flags the change and stores a type-2
     * MonitorTask in pendingTask, so releaseResources runs later from the collector's c() rather
     * than here.
     */
    private void requestStop() {
        synchronized (AppDebugLog.lock) {
            if (AppDebugLog.state == Integer.MAX_VALUE || AppDebugLog.state == -4) {
                AppDebugLog.state = -3;
                AppDebugLog.stateChanged = true;
                AppDebugLog.pendingTask = new MonitorTask(2);
            }
        }
    }

    @Override
    public void run() {
        switch (this.taskType) {
            case 0:
                // advances the elapsed-time counter every 5 ms while sampling is active
                try {
                    while (true) {
                        // Waits on tickLock while paused or while state is -1 or below; the
                        // collector's b() notifies it to resume.
                        if (AppDebugLog.paused || AppDebugLog.state <= -1) {
                            Object obj = AppDebugLog.tickLock;
                            synchronized (obj) {
                                obj.wait();
                            }
                        } else {
                            AppDebugLog.elapsed = SystemClock.uptimeMillis() - AppDebugLog.startTime;
                            // Keeps only the low 43 bits, so the stored value is never negative.
                            AppDebugLog.elapsed &= 0x7ffffffffffL;
                            // The 5 ms sleep sets how often elapsed is refreshed.
                            SystemClock.sleep(5L);
                        }
                    }
                } catch (InterruptedException interrupted) {
                    // Interruption is the only way out of the loop and ends the task.
                    return;
                }
            case 1:
                requestStop();
                return;
            case 2:
                releaseResources();
                return;
            case 3:
                pauseSampling();
                return;
            case 4:
                try {
                    // Any exception while building or sending the broadcast is swallowed, so this
                    // case never throws.
                    Intent intent = new Intent("com.apm.setting.update.action");
                    Application application = AppHolder.application;
                    intent.putExtra("PROCESS_NAME", com.bytedance.lark.nortavan_android.i.h());
                    AppHolder.application.sendBroadcast(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
                // The outer loop restarts the drain after any Throwable, so one failing item does
                // not stop the consumer.
                while (true) {
                    try {
                        while (true) {
                            Monitorable monitorable = (Monitorable) ResultDispatcher.queue.take();
                            for (Object interceptor : ResultDispatcher.interceptors) {
                                if (interceptor != null) {
                                    throw new ClassCastException();
                                }
                                // the interceptor call always fails here and is only logged
                                try {
                                    throw null;
                                } catch (Throwable th) {
                                    if (SdkMonitorUtils.isDebugMode()) {
                                        ApmLogger.error("APM-Monitor", "interceptor throws a Throwable", th);
                                    }
                                }
                            }
                            for (MonitorableHandler next : (CopyOnWriteArrayList<MonitorableHandler>) ResultDispatcher.handlers) {
                                try {
                                    // Invalid items are skipped for each handler and reported only
                                    // in debug mode; one handler's failure is logged and the next
                                    // handler still runs.
                                    if (monitorable.isValid()) {
                                        ((DefaultMonitorableHandler) next).handle(monitorable);
                                    } else if (SdkMonitorUtils.isDebugMode()) {
                                        ApmLogger.warn("APM-Monitor", "monitorable invalid. ignored. " + monitorable);
                                    }
                                } catch (Throwable th2) {
                                    ApmLogger.error("APM-Monitor", "monitorableHandler " + next + " handle monitorable " + monitorable + "failed.", th2);
                                }
                            }
                        }
                    } catch (Throwable th3) {
                        ApmLogger.error("APM", "record error", th3);
                    }
                }
            case 6:
                StartupTask.getInstance().execute();
                return;
            default:
                AppLogMapHelper.getInstance().getClass();
                TaskRunner executor = DumpExecutors.executor;
                MaintenanceTask maintenanceTask = new MaintenanceTask(2);
                executor.getClass();
                // Submits MaintenanceTask(2) under the label
                // "DumpFileController-checkWidgetFolder" and returns without waiting for it.
                TaskRunner.submit(maintenanceTask, "DumpFileController-checkWidgetFolder");
                return;
        }
    }
}
