/*
 * Packs several unrelated background jobs into one Runnable. The constructors store a task type
 * plus an untyped owner and data object, and run() switches on the type, casts both objects and
 * performs exactly one job. The jobs are: red-badge observer setup and app entrance/exit signals,
 * crash-report batching, event reporting, main-process death monitoring, async task execution with
 * thread tracking, frame-metrics handling, a WebSocket channel command, and queued message
 * processing. Nothing is kept between runs except what the owner objects hold, so each type must
 * be built with the owner and data that its branch expects.
 */
package badge;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.FrameMetrics;

import app.asynctask.AsyncTaskManager;
import priterel.ServiceConnectionProxy;
import app.context.AppContextHolder;
import app.crash.CrashReporter;
import app.crash.ExceptionReport;
import app.holder.ComponentHolder;
import app.monitor.events.MonitorEventDispatcher;
import app.monitor.model.MonitorEvent;
import app.monitor.report.EventReporter;
import app.monitor.report.ReportEvent;
import app.monitor.settings.ServiceInfo;
import app.monitor2.FrameCollector;
import app.monitor2.FrameMetricsListener;
import app.process.ProcessUtils2;
import app.queue.MessageQueue2;
import app.queue.QueuedMessage;
import app.security.MainProcessMonitor;
import app.thread.ThreadTracker;
import app.ws.WsCommand;

import com.android.billingclient.api.x_2;
import com.bytedance.apm.block.BlockListener;
import com.bytedance.common.wschannel.server.WsChannelService;
import com.bytedance.notification.helper.PushSettingsHelper;
import com.bytedance.push.settings.PushOnlineSettings;
import com.bytedance.push.settings.SettingsManager;
import com.bytedance.push.utils.Logger;
import com.google.common.reflect.y_2;
import com.ss.android.newmedia.redbadge.RedbadgeHandler;
import com.ss.android.pushmanager.IMessageContext;
import com.ss.android.pushmanager.app.MessageAppHooks$PushHook;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONObject;

import wellenex.v20;

/**
 * Runnable whose action is selected by {@code taskType}.
 */
public final class PushTask implements Runnable {
    /**
     * Picks the branch in run(). Values 0 through 8 each have their own case; every other value,
     * negative or above 8, reaches the MessageQueue2 default.
     */
    public final int taskType;
    /**
     * Owner and data are stored untyped and each branch casts them to its own types. A mismatched
     * pair therefore only surfaces as a ClassCastException when run() executes.
     */
    public final Object owner;
    public final Object data;

    public PushTask(int taskType, Object owner, Object data) {
        this.taskType = taskType;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        // Stays 0 and is used only as the last MonitorEvent argument in case 5.
        int i = 0;
        switch (this.taskType) {
            // Case 0: the owner is a RedBadgeControlClient and the data is a RedbadgeHandler,
            // which is a Context and supplies the ContentResolver.
            case 0:
                RedBadgeControlClient client = (RedBadgeControlClient) this.owner;
                RedbadgeHandler redbadgeHandler = (RedbadgeHandler) this.data;

                // Both observers are registered with notifyForDescendants set to true. Any failure
                // here is swallowed, so the initial flag read below still runs.
                try {
                    Context context = redbadgeHandler;
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = PushMultiProcessSharedProvider.getContentUri(context, "is_desktop_red_badge_show", "boolean");
                    contentResolver.registerContentObserver(uri, true, client.badgeShowObserver);
                    redbadgeHandler.getContentResolver().registerContentObserver(PushMultiProcessSharedProvider.getContentUri(redbadgeHandler, "desktop_red_badge_args", "string"), true, client.badgeArgsObserver);
                } catch (Throwable ignored) {
                }
                // Seeds the client's flag once, defaulting to false, so the value is set even
                // before any onChange arrives.
                client.isDesktopRedBadgeShow = ((PushSettingsHelper) ComponentHolder.getInstance(client.context).delegate).getBoolean2("is_desktop_red_badge_show", false);
                return;
            // Case 1: the data is a Bundle and the owner is the push hook. A null Bundle or a null
            // hook ends the task with no effect.
            case 1:
                Bundle bundle = (Bundle) this.data;
                if (bundle != null) {
                    MessageAppHooks$PushHook pushHook = (MessageAppHooks$PushHook) this.owner;
                    if (pushHook == null) {
                        Logger.d("RedbadgeService", "PushThreadHandlerManager#run return START_NOT_STICKY because MessageAppHooks.getPushHook() is null");
                        return;
                    }
                    IMessageContext messageContext = pushHook.getMessageContext();
                    // app_entrance is checked first, so a Bundle with both keys true counts as
                    // entrance. A Bundle with neither key does nothing.
                    if (bundle.getBoolean("app_entrance")) {
                        if (Logger.debug()) {
                            Logger.d("RedbadgeService", "BUNDLE_APP_ENTRANCE");
                        }
                        RedbadgeManager manager = RedbadgeManager.getInstance(messageContext);
                        // Message 1 (entrance) or 2 (exit) reaches the manager's handler only
                        // while the manager is enabled and not stopped. Otherwise the signal is
                        // dropped, not queued.
                        if (manager.enabled && !manager.stopped) {
                            manager.handler.sendEmptyMessage(1);
                            return;
                        }
                        return;
                    } else if (bundle.getBoolean("app_exit")) {
                        if (Logger.debug()) {
                            Logger.d("RedbadgeService", "BUNDLE_APP_EXIT");
                        }
                        RedbadgeManager manager2 = RedbadgeManager.getInstance(messageContext);
                        if (manager2.enabled && !manager2.stopped) {
                            manager2.handler.sendEmptyMessage(2);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // Case 2: the new report and every pending report go through shouldReport into
            // readyQueue before its size is checked.
            case 2:
                CrashReporter crashReporter = (CrashReporter) this.owner;
                ConcurrentLinkedQueue readyQueue = crashReporter.readyQueue;
                ExceptionReport exceptionReport = (ExceptionReport) this.data;
                if (crashReporter.shouldReport(exceptionReport)) {
                    readyQueue.add(exceptionReport);
                }
                ConcurrentLinkedQueue pendingQueue = crashReporter.pendingQueue;
                // Drains pendingQueue completely. Reports rejected by shouldReport are discarded
                // rather than put back.
                while (!pendingQueue.isEmpty()) {
                    ExceptionReport poll = (ExceptionReport) pendingQueue.poll();
                    if (crashReporter.shouldReport(poll)) {
                        readyQueue.add(poll);
                    }
                }
                // Flushing happens only at the threshold. For example, with batchSize 5, three
                // ready reports plus one accepted new report and one accepted pending report make
                // five and trigger a flush; a total of four would wait for a later run.
                if (readyQueue.size() >= CrashReporter.batchSize) {
                    crashReporter.flush();
                    return;
                }
                return;
            // Case 3: the data is a ServiceInfo whose name and params form the event. The owner is
            // a JSONObject passed as the event's last argument, and the other slots are 0 or null.
            case 3:
                ServiceInfo serviceInfo = (ServiceInfo) this.data;
                String name = (String) serviceInfo.name;
                JSONObject params = (JSONObject) serviceInfo.params;
                JSONObject extra = (JSONObject) this.owner;
                EventReporter.report(new ReportEvent(name, 0, null, params, null, extra));
                return;
            // Case 4: the data is a binder. A listener whose process is the main process returns
            // at once, so only other processes go on to link to it.
            case 4:
                ServiceConnectionProxy serviceConnectionProxy = (ServiceConnectionProxy) this.owner;
                if (ProcessUtils2.isMainProcess(serviceConnectionProxy.listener.processName)) {
                    return;
                }
                AppContextHolder holder = AppContextHolder.getInstance();
                // Lazily create the shared monitor under the holder's lock.
                if (AppContextHolder.mainProcessMonitor == null) {
                    synchronized (holder) {
                        if (AppContextHolder.mainProcessMonitor == null) {
                            AppContextHolder.mainProcessMonitor = new MainProcessMonitor();
                        }
                    }
                }
                MainProcessMonitor monitor = AppContextHolder.mainProcessMonitor;
                IBinder iBinder = (IBinder) this.data;
                Logger.d("SecurityService", "on hold main process binder");
                try {
                    List list = monitor.notAllowAliveProcessList;
                    // The comma-separated setting is parsed once and cached on the monitor
                    // together with killAllIfMainProcessDied. For example, "a,b" becomes the
                    // fixed-size list [a, b].
                    if (list == null) {
                        PushOnlineSettings pushOnlineSettings = (PushOnlineSettings) SettingsManager.obtain(AppContextHolder.getInstance().getPushConfig().getAppInfo().context, PushOnlineSettings.class);
                        String notAllowAliveWhenNoMainProcessList = pushOnlineSettings.getNotAllowAliveWhenNoMainProcessList();
                        // An empty setting returns without caching anything, so the settings are
                        // read again on the next run.
                        if (TextUtils.isEmpty(notAllowAliveWhenNoMainProcessList)) {
                            return;
                        }
                        monitor.notAllowAliveProcessList = Arrays.asList(notAllowAliveWhenNoMainProcessList.split(","));
                        monitor.killAllIfMainProcessDied = pushOnlineSettings.needKillAllIfMainProcessDied();
                        list = monitor.notAllowAliveProcessList;
                    }
                    // The current process name is looked up once and kept on the monitor for later
                    // runs.
                    if (monitor.processName == null) {
                        monitor.processName = ProcessUtils2.getCurrentProcessName(AppContextHolder.getInstance().getPushConfig().getAppInfo().context);
                    }
                    // Only listed processes link the monitor to the binder, so its binderDied runs
                    // when that binder's process dies. Unlisted processes just log.
                    if (list.contains(monitor.processName)) {
                        Logger.d("SecurityService", monitor.processName + " is in notAllowAliveProcessList, monitor main process died");
                        iBinder.linkToDeath(monitor, 0);
                        return;
                    }
                    Logger.d("SecurityService", monitor.processName + " is not in notAllowAliveProcessList, not monitor main process died");
                    return;
                } catch (RemoteException e) {
                    Logger.e("SecurityService", "linkToDeath RemoteException ", e);
                    monitor.binderDied();
                    return;
                }
            // Case 5: builds a "start" MonitorEvent with the data in the third slot and the owner
            // in the fifth, then hands it to the singleton dispatcher.
            case 5:
                MonitorEvent event = new MonitorEvent("start", "", (JSONObject) this.data, null, (JSONObject) this.owner, i);
                MonitorEventDispatcher dispatcher = MonitorEventDispatcher.getInstance();
                dispatcher.dispatchEvent(event);
                return;
            // Case 6: runs the data Runnable on the current thread. Before that it lowers the
            // thread's priority and reports the thread id to the owner's tracker, when one exists.
            case 6:
                // 10 is Android's THREAD_PRIORITY_BACKGROUND value, which places this thread below
                // normal scheduling.
                android.os.Process.setThreadPriority(10);
                ThreadTracker tracker = (ThreadTracker) ((x_2) this.owner).d;
                if (tracker != null) {
                    tracker.onThreadStart(Thread.currentThread().getId());
                }
                // Any Throwable from the task is reported under APM_INNER_ERROR_async_task and not
                // rethrown. A null Runnable is a no-op.
                try {
                    Runnable runnable = (Runnable) this.data;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                } catch (Throwable t) {
                    AsyncTaskManager.registry.reportError("APM_INNER_ERROR_async_task", t);
                    return;
                }
            // Case 7: the owner is a FrameMetricsListener and the data is the FrameMetrics passed
            // to the three-argument constructor.
            case 7:
                FrameMetricsListener frameMetricsListener = (FrameMetricsListener) this.owner;
                if (v20.b((FrameMetrics) this.data) == 0L) {
                    FrameCollector frameCollector = FrameCollector.instance;
                    for (BlockListener blockListener : (CopyOnWriteArrayList<BlockListener>) frameMetricsListener.collector.listeners) {
                    }
                    return;
                }
                return;
            // Case 8: the data is a Context; a null Context ends the task.
            case 8:
                y_2 connection = (y_2) this.owner;
                Context context3 = (Context) this.data;

                if (context3 != null) {
                    WeakReference weakReference = (WeakReference) connection.c;
                    // Only the application context is stored, and only when no reference exists or
                    // the old one was cleared. An Activity passed in is therefore never kept.
                    if (weakReference == null || weakReference.get() == null) {
                        connection.c = new WeakReference(context3.getApplicationContext());
                    }
                    try {
                        ComponentName componentName = new ComponentName(context3, WsChannelService.class);
                        WsCommand command = new WsCommand();
                        // A type 9 WsCommand is queued on the owner's deque before y_2.b is called
                        // with the WsChannelService component. Any failure is printed and ends the
                        // task.
                        command.type = 9;
                        ((LinkedBlockingDeque) connection.e).offer(command);
                        y_2.b(connection, componentName);
                        return;
                    } catch (Throwable error) {
                        error.printStackTrace();
                        return;
                    }
                }
                return;
            // Any other type: the owner must be a MessageQueue2 and the data the QueuedMessage it
            // processes.
            default:
                ((MessageQueue2) this.owner).process((QueuedMessage) this.data);
                return;
        }
    }

    // Takes the data object before the owner.
    public PushTask(int taskType, Object data, boolean flag, Object owner) {
        this.taskType = taskType;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Fixes taskType to 7, with the listener as owner and the metrics as data. flag is not stored.
     */
    public PushTask(FrameMetricsListener listener, FrameMetrics metrics, int flag) {
        this.taskType = 7;
        this.owner = listener;
        this.data = metrics;
    }
}
