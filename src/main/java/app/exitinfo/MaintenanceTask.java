/*
 * Runs one of many small maintenance jobs, chosen by an integer task id that is fixed at
 * construction and switched on in run(). The jobs include pruning exit-info and dump files,
 * registering a battery receiver, starting native and ANR monitors, uploading crash and ANR
 * records, removing layout listeners and clearing notifications. Several jobs chain further work
 * by creating new MaintenanceTask instances with other ids. Id 10 starts id 9 on a new thread, id
 * 13 reposts itself while the network is unavailable and may post id 12, id 16 posts id 17 as an
 * IO task, and id 28 hands id 27 to a child thread. The static lastAnrTime is state shared through
 * the class and read by id 13; most jobs catch and drop their own exceptions.
 */
package app.exitinfo;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.bytedance.apm.agent.instrumentation.FragmentInstrumentation;
import com.bytedance.apm.agent.tracing.AutoPageTraceHelper;
import com.bytedance.apm.agent.v2.instrumentation.FragmentTimeAgent;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.apm.internal.ApmDelegateHolder;
import com.bytedance.apm.launch.evil.LaunchUtils;
import com.bytedance.common.graphics.GraphicsMonitor;
import com.bytedance.common.push.ThreadPlus;
import com.bytedance.crash.CrashContext;
import com.bytedance.crash.anr.AnrTimestamp;
import com.bytedance.crash.anr.AnrUploader;
import com.bytedance.crash.crash.CrashUploadHolder;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.jni.NativeBridge;
import com.bytedance.crash.monitor.BaseMonitor;
import com.bytedance.crash.monitor.CrashRecord;
import com.bytedance.crash.monitor.MonitorSwitch;
import com.bytedance.crash.monitor.MonitorUtils;
import com.bytedance.crash.resource.NativeResourceMonitor;
import com.bytedance.crash.resource.vmmonitor.VmMonitor;
import com.bytedance.crash.runtime.DefaultWorkThread;
import com.bytedance.crash.upload.UploadManager;
import com.bytedance.crash.upload.UploadQueue;
import com.bytedance.crash.util.CrashLog;
import com.bytedance.crash.util.FileUtils2;
import com.bytedance.lark.nortavan_android.CodecErrorMapper;
import com.bytedance.monitor.collector.CloseTask;
import com.bytedance.notification.supporter.impl.NotificationClearServiceImpl;
import com.bytedance.push.utils.Logger;

import app.alog.AlogConfig;
import app.applog.AppLogConfig;
import app.applog.AppLogMapHelper;
import app.applog.DispatchTask;
import app.battery.BatteryMonitor;
import app.dump.DumpManager;
import apm.AppHolder;
import app.init.DelayedInitializer;
import app.logging.AlogHolder;
import app.push.banner.BannerSupporter;
import app.receiver.MonitorReceiver;
import app.report.ErrorReporter;
import app.report.StartupReport;
import app.utils.CommonUtils;
import app.wschannel.util.LibrarianHelper;
import lifecycle.ActivityLifecycleTracker;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class MaintenanceTask implements Runnable {
    /**
     * Selects the branch taken in both run() and toString(); being final, one instance always
     * repeats the same job.
     */
    public final int taskId;
    /**
     * Read by id 13 as the delay argument for both uploaders and, when above zero, as the delay
     * before id 12 is posted.
     */
    public static long lastAnrTime;

    /**
     * The tracker argument is not stored; this constructor always builds task 21, which clears
     * ActivityLifecycleTracker.resumed.
     */
    public MaintenanceTask(ActivityLifecycleTracker activityLifecycleTracker) {
        this.taskId = 21;
    }

    /**
     * Any id is accepted here; ids with no matching case fall to the default branch of run().
     */
    public MaintenanceTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        // Nothing follows the switch, so a case ending in return behaves like one ending in break;
        // early returns inside a case only skip the rest of that case.
        switch (this.taskId) {
            case 0:
                try {
                    // The listing result is discarded: TypedFilenameFilter mode 0 deletes each
                    // sub-directory of custom_data as it is visited and accepts nothing, so the
                    // call is made only for that deletion.
                    new File(ExitInfoReporter.exitInfoDir, "custom_data").listFiles(new TypedFilenameFilter(0));
                } catch (Throwable ignored) {
                }

                if (ExitInfoReporter.logDir.exists() && !ExitInfoReporter.reported) {
                    // The flag is set before pruning, so later runs skip this block for as long as
                    // the flag stays true.
                    ExitInfoReporter.reported = true;
                    // Mode 1 keeps names that split on underscore into exactly two parts; with no
                    // matches or a listing failure the result is empty or null and nothing is
                    // deleted.
                    File[] files = ExitInfoReporter.logDir.listFiles(new TypedFilenameFilter(1));
                    // only the last 20 files in sort order are kept
                    if (files != null && files.length > 20) {
                        Arrays.sort(files, new FileNameLambda(1));

                        // Deletes the first files in sorted order; for example, 25 files give a
                        // bound of 5, so indices 0 to 4 are removed and the other 20 stay.
                        for (int i = 0; i < files.length - 20; ++i) {
                            FileUtils2.deleteFile(files[i]);
                        }
                    }
                }
                return;
            case 1:
                BatteryMonitor batteryMonitor = BatteryMonitor.getInstance();
                Context context = CrashContext.getInstance().context;
                if (context != null) {
                    try {
                        // Registration happens only when the crash context holds a context; any
                        // exception from registerReceiver is dropped.
                        context.registerReceiver(new MonitorReceiver(batteryMonitor, 1), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 2:
                try {
                    // A stored value of 0, the default when nothing was saved, skips clearing. For
                    // example, a dump four days old gives a difference of 345600000, above
                    // 259200000, so clearDump runs.
                    long lastDumpTime = DumpManager.getInstance().getPreferences().getLong("lastDumpTime", 0L);
                    // older than three days
                    if (lastDumpTime != 0L && System.currentTimeMillis() - lastDumpTime > 259200000L) {
                        DumpManager.getInstance().clearDump();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    // Each null check guards the next dereference: the listener, the reference,
                    // and the view it holds must all be present before the listener is removed.
                    if ((FragmentInstrumentation.sOnGlobalLayoutListener != null)
                            && (FragmentInstrumentation.sRootViewRef != null) && (FragmentInstrumentation.sRootViewRef.get() != null)) {
                        ((View) FragmentInstrumentation.sRootViewRef.get()).getViewTreeObserver().removeOnGlobalLayoutListener(FragmentInstrumentation.sOnGlobalLayoutListener);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 4:
                ApmDelegate delegate = ApmDelegateHolder.delegate;
                try {
                    long nanoTime = System.nanoTime();
                    // initModules always runs; the elapsed nanoTime is stored and startModules is
                    // called only when the delegate reports enabled afterwards, so the stored
                    // duration covers initialisation alone.
                    delegate.initModules();
                    if (delegate.enabled) {
                        AppHolder.initDurationNanos = System.nanoTime() - nanoTime;
                        delegate.startModules();
                    }
                } catch (Throwable e) {
                    // Reached when initialisation or start throws; errors raised inside the
                    // recovery block are dropped.
                    Application application = AppHolder.application;
                    try {
                        com.bytedance.apm.thread.c manager = com.bytedance.apm.thread.c.a;
                        manager.b = false;
                        manager.quit(manager.d);
                        manager.quit(manager.e);
                    } catch (Throwable ignored) {
                    }
                }
                break;
            case 5:
                LaunchUtils.stopLaunchEvilMonitor();
                break;
            case 6:
                // Holding the AnrTimestamp class lock serialises this start with any other code
                // that synchronises on that class.
                synchronized (AnrTimestamp.class) {
                    try {
                        Thread mainThread = Looper.getMainLooper().getThread();
                        // The main thread's nativePeer field is read by reflection and its long
                        // value is handed to the native profiler; if the field is absent or
                        // inaccessible, the whole step is dropped by the catch below.
                        Field nativePeerField = Thread.class.getDeclaredField("nativePeer");
                        nativePeerField.setAccessible(true);
                        int startResult = NativeBridge.nAnrNativeProfilerJvmStart(nativePeerField.getLong(mainThread));
                        int jvmMonitorState = NativeBridge.getJvmMonitorState();
                        int apexVersion = NativeBridge.getApexVersion();
                        BaseMonitor monitor = MonitorUtils.controller;
                        if (monitor != null) {
                            // The state and version are stored as strings only when a controller
                            // exists, while the log line is written in either case.
                            monitor.customData.put("jvm_monitor_state", String.valueOf(jvmMonitorState));
                            monitor.customData.put("apex_version", String.valueOf(apexVersion));
                        }
                        CrashLog.info("setMonitorJvm " + startResult + ", " + jvmMonitorState);
                    } catch (Throwable ignored) {
                    }
                }
                break;
            case 7:
                // With the native monitor switch disabled, the job ends without touching
                // NativeBridge.
                if (MonitorSwitch.isNativeMonitorDisabled()) {
                    return;
                }
                try {
                    NativeBridge.startNativeMonitor();
                } catch (Throwable ignored) {
                }
                break;
            case 8:
                NativeBridge.initNative();
                break;
            case 9:
                // -1 means the value has not been computed yet. The result is cached as 1 when the
                // string from OsArch.name() contains "64", and as 0 otherwise.
                if (Header.abi64Flag == -1) {
                    Header.abi64Flag = android.support.v4.media.session.OsArch.name().contains("64") ? 1 : 0;
                }
                // The cached flag in Header persists, so later runs skip the architecture check.
                // Both settings are passed before startAnrMonitor is called.
                NativeBridge.setIs64Bit(Header.abi64Flag == 1);
                NativeBridge.setDebugMode(CommonUtils.debugMode);
                NativeBridge.startAnrMonitor();
                break;
            case 10:
                // Runs the same work as case 9, but on a new thread instead of the caller's.
                new Thread(new MaintenanceTask(9), "NPTH-AnrMonitor").start();
                break;
            case 11:
                CrashLog.info("VmMonitor: recover");
                // The level is set first so recover runs with status level 5 and the state read by
                // readState(0, 1).
                VmMonitor.status.level = 5;
                VmMonitor.recover(0, 0, NativeResourceMonitor.readState(0, 1));
                break;
            case 12:
                ConcurrentLinkedQueue pending = UploadQueue.pending;
                if (!pending.isEmpty()) {
                    for (Object entry : pending) {
                        if (entry != null) {
                            throw new ClassCastException();
                        }
                        try {
                            throw null;
                        } catch (Throwable ignored) {
                        }
                    }
                    return;
                }
                break;
            case 13:
                try {
                    // Each step below sits in its own try, so a failing uploader or dispatcher is
                    // reported under its own tag and the later steps still run.
                    CrashLog.debug("LaunchScanner run");
                    if (CrashLog.isNetworkAvailable()) {
                        CrashLog.debug("net available");
                        CrashRecord monitor = MonitorUtils.controller;
                        // Without a controller, no upload happens, yet the scan still signals
                        // completion to native code and may schedule case 12.
                        if (monitor != null) {
                            // beginUpload and endUpload bracket both uploaders; exceptions inside
                            // either uploader are caught locally, so endUpload is always reached.
                            LazyRowContentLambda.beginUpload();
                            CrashLog.debug("upload crash");
                            long crashDelay = lastAnrTime;
                            try {
                                if (CrashUploadHolder.uploader != null) {
                                    CrashLog.debug("uploadAll");
                                    CrashUploadHolder.uploader.uploadAll(monitor, crashDelay);
                                }
                            } catch (Exception e) {
                                ErrorReporter.report("NPTH_ANR_ERROR_AppMonitor", e);
                            }

                            long anrDelay = lastAnrTime;
                            try {
                                AnrUploader anrUploader = AnrUploader.instance;
                                if (anrUploader != null) {
                                    anrUploader.upload(monitor, anrDelay);
                                }
                            } catch (Exception e) {
                                ErrorReporter.report("NPTH_ANR_ERROR_upload", e);
                            }

                            LazyRowContentLambda.endUpload();
                            // After the uploaders finish, queued uploads are flushed and then a
                            // DispatchTask with zero attempts runs synchronously on this thread
                            // against the same controller.
                            UploadManager.getInstance().uploadPending();
                            AlogConfig alogConfig = AlogHolder.config;
                            try {
                                DispatchTask dispatchTask = new DispatchTask();
                                dispatchTask.attempts = 0;
                                dispatchTask.target = monitor;
                                dispatchTask.run();
                            } catch (Exception e) {
                                ErrorReporter.report("NPTH_ANR_ERROR_AlogManager", e);
                            }
                        }

                        // Runs whenever the network was available, whether or not a controller
                        // existed.
                        NativeBridge.onLaunchScanFinished();
                        long delay = lastAnrTime;
                        // Zero or a negative value posts nothing; a value of 5000 posts case 12
                        // with a delay of 5000.
                        if (delay > 0L) {
                            DefaultWorkThread.postDelayed(delay, new MaintenanceTask(12));
                        }
                    } else {
                        CrashLog.debug("LaunchScanner, network is unavailable");
                        // Retries by posting a fresh case 13 with delay 1000L, repeating until the
                        // network check passes.
                        DefaultWorkThread.postDelayed(1000L, new MaintenanceTask(13));
                    }
                } catch (Throwable e) {
                    // Catches anything escaping the inner blocks, including failures from the
                    // network check or from posting, and both reports and logs it.
                    ErrorReporter.reportFatal("NPTH_ANR_ERROR_LaunchScanner", e);
                    CrashLog.error(e);
                }
                break;
            case 14:
                throw null;
            case 15:
                break;
            case 16:
                try {
                    // When this switch is on, the expiry check is skipped altogether; otherwise
                    // case 17 is queued as an IO task rather than run on this thread.
                    if (CodecErrorMapper.getSwitch("performance_modules", "memory", "npth_hprof_close_expired")) {
                        return;
                    }

                    MaintenanceTask expiredCheck = new MaintenanceTask(17);

                    LibrarianHelper.postIoTask(expiredCheck, "checkFileExpired");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {
                    File directory = (File) AppLogConfig.getInstance().directory;
                    // Stale-file deletion runs only for a directory that exists; a null or missing
                    // directory is skipped, and any exception is printed and dropped.
                    if (directory != null && directory.exists() && directory.isDirectory()) {
                        AppLogMapHelper.getInstance();
                        AppLogMapHelper.deleteStaleFiles(directory);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                return;
            case 19:
                // The pending report's data is attached to a new event, and pending is cleared
                // afterwards, so a later run finds null and sends nothing.
                if (StartupReport.pending != null) {
                    io.ktor.client.plugins.api.c startEvent = new io.ktor.client.plugins.api.c("npthStart");
                    startEvent.b = (JSONObject) StartupReport.pending.data;
                    startEvent.e();
                    StartupReport.pending = null;
                }
                break;
            case 20:
                try {
                    // The calling thread sleeps for sCollectWindow between opening and closing
                    // statistics. While paused, -1.0 is stored instead of a measurement; in both
                    // cases the value is logged unless something threw.
                    if (!GraphicsMonitor.isPause) {
                        GraphicsMonitor.openStatistical();
                        Thread.sleep(GraphicsMonitor.sCollectWindow);
                        GraphicsMonitor.closeStatistical();
                        GraphicsMonitor.gpuLoadDataOnce = GraphicsMonitor.getStatisticOnceData();
                    } else {
                        GraphicsMonitor.gpuLoadDataOnce = -1.0D;
                    }

                    Log.i("atrace_gpu", "bytegpu: " + GraphicsMonitor.gpuLoadDataOnce);
                } catch (Throwable ignored) {
                }
                break;
            case 21:
                // This is the job built by the tracker constructor.
                if (ActivityLifecycleTracker.resumed) {
                    ActivityLifecycleTracker.resumed = false;
                }
                break;
            case 22:
                LaunchUtils.reportLaunchStats();
                break;
            case 23:
                AutoPageTraceHelper.startPageTrace();
                break;
            case 24:
                // contains is read before the add, so reportStats receives false the first time a
                // fragment name is seen and true on every later run with the same name.
                boolean contains = FragmentTimeAgent.sMethodSet.contains(FragmentTimeAgent.sFragmentName);
                FragmentTimeAgent.sMethodSet.add(FragmentTimeAgent.sFragmentName);
                FragmentTimeAgent.reportStats(contains, null, 0L, 0L);
                break;
            case 25:
                try {
                    // Mirrors case 3, but uses the FragmentTimeAgent listener and root view.
                    if ((FragmentTimeAgent.sOnGlobalLayoutListener != null)
                            && (FragmentTimeAgent.sRootViewRef != null) && (FragmentTimeAgent.sRootViewRef.get() != null)) {
                        ((View) FragmentTimeAgent.sRootViewRef.get()).getViewTreeObserver().removeOnGlobalLayoutListener(FragmentTimeAgent.sOnGlobalLayoutListener);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 26:
                try {
                    DelayedInitializer.initialize();
                } catch (Throwable ignored) {
                }
                break;
            case 27:
                // The banner helper must be a NotificationClearServiceImpl, or this cast throws;
                // the clearing itself is handed to a child thread through a CloseTask built with
                // 3.
                NotificationClearServiceImpl clearService = (NotificationClearServiceImpl) BannerSupporter.getInstance().getBannerHelper();
                Logger.i("NotificationClearServiceImpl", "[clearSomeNotifications]");
                ThreadPlus.runOnChildThread(new CloseTask(clearService, 3));
                break;
            case 28:
                Logger.i("PushNotificationService", "[tryClearSomeNotification]runAfterUserLaunch");
                // Only logs here and passes case 27 to a child thread, so the cast and the
                // clearing happen off the caller's thread.
                ThreadPlus.runOnChildThread(new MaintenanceTask(27));
                break;
            default:
                CopyOnWriteArrayList listeners = LaunchUtils.listeners;
                if (listeners != null) {
                    Iterator iterator = listeners.iterator();
                    if (iterator.hasNext()) {
                        throw androidx.compose.ui.graphics.vector.a_2.g(iterator);
                    }
                }
        }
    }

    @Override
    public String toString() {
        // Only id 18, whose run() does nothing, gets a custom name; every other id uses Object's
        // default string.
        switch (this.taskId) {
            case 18:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }

    private final void startWork() {
    }

    private final void stopWork() {
    }

}
