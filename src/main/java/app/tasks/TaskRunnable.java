/*
 * Runs one of many unrelated background jobs, chosen by an integer type code, against a payload
 * object that the chosen branch casts to the type it expects. The jobs cover websocket reconnects,
 * the heap-dump check, shrink and upload pipeline, main-thread monitor teardown, a billing setup
 * timeout, APM service registration, blocking consumer loops, crash and ANR work, upload retries,
 * timers and config fetches. The constructor fixes the type and the payload, and run() picks the
 * branch. Two helpers move queued messages from a ThreadWorker payload onto its handler. Any
 * Throwable that escapes a branch goes back to the caller unchanged, including the
 * ClassCastException raised when the payload does not match its type code.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;

import alliance.IsolationEvent;
import apmapi.DataService;
import apmapi.LogService;
import apmapi.ReportService;
import apmapi.SamplingService;
import apmapi.UploadService;
import app.network.CallbackConfig;
import apm.AppHolder;
import apmcore.ExceptionService;
import apmcore.TraceService;
import com.bytedance.services.apm.api.HttpResponse;
import app.asynctask.AsyncTask;
import app.asynctask.TaskRegistry;
import com.bytedance.apm.block.BlockListener;
import app.belvaren.BelvaRen;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.apm.config.SlardarConfigManagerImpl;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.apm.internal.InternalServiceFactory;
import com.bytedance.apm.thread.ThreadWorker;
import com.bytedance.apm.thread.TimedMessage;
import com.bytedance.apm.util.NetworkUtils;
import com.bytedance.apm6.hub.HubMonitorLogManager;
import com.bytedance.apm6.hub.HubServiceFactory;
import com.bytedance.apm6.hub.HubServiceProvider;
import com.bytedance.apm6.hub.HubTimerTask;
import com.bytedance.apm6.util.timetask.AsyncTaskManagerType;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.AppStateMonitor;
import com.bytedance.common.wschannel.server.CallbackBinder;
import com.bytedance.common.wschannel.server.ListBase;
import com.bytedance.crash.CrashContext;
import com.bytedance.crash.anr.AnrFileObserver;
import com.bytedance.crash.anr.AnrMonitor;
import com.bytedance.crash.anr.AnrTimestamp;
import com.bytedance.crash.anr.DefaultAnrTask;
import com.bytedance.crash.dumper.DumperTask;
import com.bytedance.crash.jni.NativeBridge;
import com.bytedance.crash.monitor.BaseMonitor;
import com.bytedance.crash.monitor.MonitorSwitch;
import com.bytedance.crash.monitor.SessionEvent;
import com.bytedance.crash.runtime.DefaultWorkThread;
import com.bytedance.crash.upload.UploadEntry;
import com.bytedance.crash.upload.UploadState;
import com.bytedance.crash.util.CrashLog;
import com.bytedance.frameworks.baselib.network.AppForegroundCallbacks;
import com.bytedance.frameworks.baselib.network.dispatcher.RequestDispatcher;
import com.bytedance.frameworks.baselib.network.http.impl.HttpRequestTask;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.RequestStateHolder;
import com.bytedance.framwork.core.sdklib.thread.ThreadDispatcher;
import com.bytedance.apm.thread.TimeListener;
import com.bytedance.framwork.core.sdkmonitor.SdkMonitorConfig;
import com.bytedance.lark.nortavan_android.MemoryEvents;
import com.bytedance.memory.heap.HeapDump;
import com.bytedance.memory.model.MemoryWidgetConfig;
import com.bytedance.monitor.collector.LockDataListener;
import com.bytedance.monitor.collector.LockInfo;
import com.bytedance.monitor.collector.LockMonitorManager;
import com.bytedance.notification.helper.PushSettingsHelper;
import com.bytedance.services.apm.api.IActivityLifeManager;
import com.bytedance.services.apm.api.IHttpService;
import com.bytedance.services.apm.api.IMonitorLogManager;
import com.google.common.reflect.y_2;
import com.ss.android.ug.bus.UgCallbackCenter$Callback;

import configapi.ConfigProvider;
import configstate.ConfigState;
import app.exitinfo.MaintenanceTask;
import app.report.ErrorReporter;
import device.DeviceStateProvider;
import app.monitor.events.MonitorEventDispatcher;
import errorlog.ErrorLog;
import app.apm.core.ApmManager;
import heapfiles.DumpChecker;
import heapfiles.HeapFiles;
import heaplog.HeapLog;
import heapsaver.HeapSaver;
import heapupload.HeapUploader;
import com.bytedance.memory.MemoryWidget;
import app.wschannel.util.LibrarianHelper;
import lifecycle2.ActivityLifecycleTracker;
import mainthread.MainThreadMonitor;
import monitorapi.ActiveStreamBuilder;
import monitorapi.ConverterFactory;
import monitorapi.DebugTitleBarUpdater;
import app.monitor.settings.EventSettingsHolder;
import monitorapi.LazyRowContentLambda;
import app.monitor.settings.ServiceInfo;
import app.monitor.settings.TncRegionAdapter;
import netutil.HttpClientUtils;
import perf.PerfService;
import foreground.ForegroundTask;
import registry.ServiceRegistry;
import shrinker.HprofShrinker;
import slardarparams.BaseUrl;
import tasking.TaskManagers;
import timer.ThreadTimer;
import ugbus.CallbackHub;
import wsconnect.WsConnection;
import wsping.PullServiceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedTransferQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Each instance is a one-shot job whose behaviour is fixed at construction, so the same object can
 * be posted to a handler or executor and later rescheduled as itself, as the timer branch does.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 have their own cases. Every other value, negative
     * or larger, falls into the default branch.
     */
    public final int taskType;
    /**
     * The object the branch works on. Its runtime type must match the cast in the branch for
     * taskType, or run() throws ClassCastException.
     */
    public final Object payload;

    /**
     * The arguments come in the opposite order to the fields: payload first, type code second.
     */
    public TaskRunnable(Object data, int type) {
        this.taskType = type;
        this.payload = data;
    }

    /**
     * Used for type 8. Drains the ThreadWorker's secondary queue onto the handler's front and then
     * hands over to the timed queue. Each poll and post happens while holding the worker's lock,
     * so other code that takes the same lock sees the queue and the handler change together. Each
     * message is posted at the front of the handler, so draining A then B leaves B ahead of A.
     */
    private void flushFrontMessages() {
        while (!((ThreadWorker) this.payload).secondaryTasks.isEmpty()) {
            Object lock = ((ThreadWorker) this.payload).lock;
            synchronized (lock) {
                if (((ThreadWorker) this.payload).handler != null) {
                    ((ThreadWorker) this.payload).handler.sendMessageAtFrontOfQueue((Message) ((ThreadWorker) this.payload).secondaryTasks.poll());
                }
            }
        }
        // Front messages go first, so they are already on the handler before any timed message is
        // scheduled.
        flushTimedMessages();
    }

    /**
     * Each TimedMessage carries a message and an absolute time for sendMessageAtTime, which
     * Android measures on the uptimeMillis clock. The entry is polled even when the handler is
     * null, and in that case it is dropped rather than put back.
     */
    public void flushTimedMessages() {
        while (!((ThreadWorker) this.payload).pendingTasks.isEmpty()) {
            Object lock = ((ThreadWorker) this.payload).lock;
            synchronized (lock) {
                TimedMessage poll = (TimedMessage) ((ThreadWorker) this.payload).pendingTasks.poll();
                if (((ThreadWorker) this.payload).handler != null) {
                    ((ThreadWorker) this.payload).handler.sendMessageAtTime(poll.message, poll.time);
                }
            }
        }
    }

    @Override
    public void run() {
        // Any Throwable escaping a branch reaches the outer catch and leaves run() through
        // rethrow, so checked exceptions pass through even though Runnable.run cannot declare
        // them.
        try {
            switch (this.taskType) {
                case 0:
                    // The payload's d field is used as an AtomicBoolean and its e field as a
                    // PullServiceProvider.
                    y_2 pingState = (y_2) this.payload;
                    // getAndSet(false) reads and clears the flag in one step. A reconnect starts
                    // only when the flag was true, so two runs after a single set reconnect at
                    // most once.
                    if (((AtomicBoolean) pingState.d).getAndSet(false)) {
                        Logger.d("WsChannelSdk_ok", "Compensate for ping timeout, prepare to reconnect");
                        PullServiceProvider pullServiceProvider = (PullServiceProvider) pingState.e;
                        // With no provider the flag is still cleared, but no reconnect happens.
                        if (pullServiceProvider != null) {
                            WsConnection.reconnect(pullServiceProvider.target);
                            return;
                        }
                        return;
                    }
                    return;
                // Schedules the periodic heap check, then validates, shrinks and compresses a pending heap dump for upload
                case 1: {
                    MemoryWidget widget = (MemoryWidget) this.payload;
                    // The periodic heap check is scheduled only when the run strategy is 2 and the
                    // dump checker is enabled. The upload check below runs either way.
                    if (widget.config.getRunStrategy() == 2 && DumpChecker.getInstance().isEnabled()) {
                        ApmManager checker = ApmManager.getInstance();
                        MemoryWidgetConfig config = widget.config;
                        RequestDispatcher dispatcher = widget.dispatcher;
                        // Once the manager is initialized, only a log line is written and no new
                        // schedule is made.
                        if (checker.initialized) {
                            HeapLog.i("startCheck canAnalyse");
                        } else {
                            // The config and the flag are stored before the registry check, so
                            // they change even when no task can be scheduled.
                            checker.crashReporting = false;
                            checker.memoryWidgetConfig = config;
                            if (checker.taskRegistry != null) {
                                HeapLog.i("enter startCheck");
                                checker.dispatcher = dispatcher;
                                // Debug hosts get 1 * 1000 = 1000 ms and others get 30 * 1000 =
                                // 30000 ms. The same value serves as both the initial delay and
                                // the period.
                                long interval = (MemoryWidget.getHost().isDebug() ? 1 : 30) * 1000;
                                TaskRegistry taskManager = checker.taskRegistry;
                                AsyncTask checkTask = checker.threadPool;
                                if (checkTask != null) {
                                    try {
                                        // Any earlier schedule of the same task is cancelled
                                        // first, so only one periodic check runs. The new future
                                        // is registered under the task.
                                        taskManager.removeTask(checkTask);
                                        taskManager.postPeriodic(checkTask, interval, interval);
                                    } catch (Throwable t) {
                                        // Scheduling errors are reported under this tag and
                                        // swallowed, so the upload check still runs.
                                        taskManager.reportError("Apm-Async-task-removeTask", t);
                                    }
                                }
                            }
                        }
                    }
                    // Labeled block: every break uploadCheck jumps to the line after the block,
                    // where the widget's running flag is cleared.
                    uploadCheck:
                    if (!HeapSaver.getInstance().checkDisabled) {
                        long now = System.currentTimeMillis();
                        // Throttles to one pass per 300000 ms (five minutes). With the last check
                        // at 1000000 and now at 1200000, the gap of 200000 is too short and the
                        // block exits. The timestamp is updated only when a pass goes ahead.
                        if (now - MemoryWidget.lastUploadCheckTime < 300000L) {
                            HeapLog.i("uploadCheck return");
                            break uploadCheck;
                        }
                        MemoryWidget.lastUploadCheckTime = now;
                        HeapSaver saver = HeapSaver.getInstance();
                        // The cached dump is loaded lazily from the JSON result file whose path is
                        // stored under "filePath". An empty path skips loading.
                        if (saver.cachedDump == null) {
                            String path = saver.getPrefs().getString("filePath", "");
                            if (!TextUtils.isEmpty(path)) {
                                File file = new File(path);
                                HeapDump dump = null;
                                if (file.exists()) {
                                    // Reads one byte at a time and appends each byte as one char,
                                    // so the result file is treated as single-byte text.
                                    StringBuilder builder = new StringBuilder();
                                    FileInputStream stream = null;
                                    try {
                                        stream = new FileInputStream(file);
                                        while (true) {
                                            int read = stream.read();
                                            if (read == -1) {
                                                break;
                                            }
                                            builder.append((char) read);
                                        }
                                        JSONObject object = new JSONObject(builder.toString());
                                        dump = HeapSaver.parseHeapDump(object, new File(object.optString("heapDumpFilePath")));
                                        saver.cachedDump = dump;
                                    } catch (Exception e) {
                                        dump = null;
                                        if (file.delete()) {
                                            ErrorLog.warn(e, "Could not read result file %s, deleted it.", file);
                                        } else {
                                            ErrorLog.warn(e, "Could not read result file %s, could not delete it either.", file);
                                        }
                                    } finally {
                                        if (stream != null) {
                                            try {
                                                stream.close();
                                            } catch (IOException ignored) {
                                            }
                                        }
                                    }
                                } else {
                                    // If the stored path points to a missing file, the path is
                                    // cleared, so later runs skip this lookup.
                                    saver.getPrefs().edit().putString("filePath", "").commit();
                                }
                                HeapLog.i("cache heapdump %s", dump);
                                // Stores the result even when it is null, which replaces any
                                // earlier cached value.
                                saver.cachedDump = dump;
                            }
                        }
                        // In client-analyse mode the dump is analysed on the device by a service
                        // instead of being uploaded, and the block ends after this branch.
                        if (widget.config.clientAnalyse()) {
                            HeapLog.i("client analyze mode");
                            // The analyzing flag keeps a second service start from happening while
                            // one analysis is running. A valid hprof is also required.
                            if (!widget.analyzing && HeapFiles.getInstance().isValid()) {
                                try {
                                    Context context = widget.context;
                                    Class analyzerClass = Class.forName("com.bytedance.apm.momory.analyzer.AnalyzerService");
                                    ComponentName name = new ComponentName(context, analyzerClass);
                                    // The values 1 and 1 are PackageManager's
                                    // COMPONENT_ENABLED_STATE_ENABLED and DONT_KILL_APP. They
                                    // enable the analyzer component without killing the app.
                                    context.getPackageManager().setComponentEnabledSetting(name, 1, 1);
                                    Intent intent = new Intent(widget.context,
                                            Class.forName("com.bytedance.apm.momory.analyzer.AnalyzerService"));
                                    intent.putExtra("hprofFilePath", HeapFiles.getInstance().hprofFile.getAbsolutePath());
                                    intent.putExtra("debug", widget.config.isDebug());
                                    widget.context.startService(intent);
                                    widget.analyzeStartTime = System.currentTimeMillis();
                                    HeapLog.i("start Service success");
                                    MemoryEvents.event("client_analyze_begin");
                                    widget.analyzing = true;
                                } catch (Throwable t) {
                                    HeapLog.i("start Service failed");
                                    // After a failed start, client analysis is switched off in the
                                    // config, so later passes take the upload path.
                                    widget.config.setClientAnalyse(false);
                                    t.printStackTrace();
                                }
                            }
                            break uploadCheck;
                        }
                        HeapLog.i("upload mode");
                        List urls = HeapUploader.checkUrls;
                        MemoryEvents.event("uploadCheck");
                        // An hprof that exists but is not valid is deleted as corrupted. Without a
                        // valid file there is nothing to upload.
                        if (!HeapFiles.getInstance().isValid()) {
                            if (HeapFiles.getInstance().hprofFile.exists()) {
                                HeapSaver.getInstance().deleteCache();
                                MemoryEvents.event("error_corruppted_hprof");
                            }
                            break uploadCheck;
                        }
                        // Off Wi-Fi, uploading continues only when the mobile-upload switch is on.
                        if (!NetworkUtils.isWifi(MemoryWidget.getHost().getContext())
                                && !MemoryEvents.isSwitchOn(HeapUploader.mobileUploadSwitch)) {
                            MemoryEvents.event("error_not_wifi_in_uploadcheck");
                            HeapLog.i("not wifi, not upload");
                            break uploadCheck;
                        }
                        File hprof = HeapFiles.getInstance().hprofFile;
                        // An hprof older than a week is discarded, but the
                        // check goes on to the version test below.
                        if (hprof.exists() && hprof.lastModified() < System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS) {
                            HeapSaver.getInstance().deleteCache();
                            MemoryEvents.event("error_expired_heap_hprof");
                        }
                        // The same one-week age limit applies to the already zipped file recorded
                        // under "latestFilePath".
                        if (!TextUtils.isEmpty(HeapSaver.getInstance().getPrefs().getString("latestFilePath", ""))) {
                            File latestFile = new File(HeapSaver.getInstance().getPrefs().getString("latestFilePath", ""));
                            if (latestFile.exists() && latestFile.lastModified() < System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS) {
                                HeapSaver.getInstance().deleteCache();
                                MemoryEvents.event("error_expired_zip_hprof");
                            }
                        }
                        // The network condition is checked again after the expiry deletions and
                        // before the version test.
                        if (!NetworkUtils.isWifi(MemoryWidget.getHost().getContext())
                                && !MemoryEvents.isSwitchOn(HeapUploader.mobileUploadSwitch)) {
                            MemoryEvents.event("error_not_wifi_in_uploadcheck");
                            HeapLog.i("not wifi, not upload");
                            break uploadCheck;
                        }
                        String versionCode = HeapSaver.getInstance().getPrefs().getString("updateVersionCode", "");
                        // The dump must come from the app version that is running now. A stored
                        // version code that differs from the header's update_version_code discards
                        // the cache. Two empty values count as equal.
                        if (!TextUtils.equals(AppHolder.header.optString("update_version_code", ""), versionCode)) {
                            MemoryEvents.event("uploadCheck_error_versionDiff");
                            HeapSaver.getInstance().deleteCache();
                            MemoryEvents.event("error_version_mismatch");
                            break uploadCheck;
                        }
                        // When the skip-check switch is on, the server query is bypassed and
                        // processing goes straight to shrinking.
                        if (!MemoryEvents.isSwitchOn(HeapUploader.skipCheckSwitch)) {
                            try {
                                List checkUrls = HeapUploader.checkUrls;
                                if (checkUrls != null && checkUrls.size() > 0) {
                                    Iterator iterator = HeapUploader.checkUrls.iterator();
                                    HttpResponse response = null;
                                    // Asks the check APIs in turn until one answers
                                    while (iterator.hasNext()) {
                                        // Each URL is a format pattern that takes the aid from the
                                        // common header, which defaults to 0.
                                        String url = String.format((String) iterator.next(),
                                                Integer.valueOf(AppHolder.getCommonHeader().optInt("aid", 0)));
                                        response = AppHolder.httpService.doGet(url, null);
                                        if (response != null) {
                                            break;
                                        }
                                    }
                                    // If no URL answered, response stays null and processing
                                    // continues. Only a body whose should_upload is false, or
                                    // missing (optBoolean gives false), stops the upload.
                                    if (response != null) {
                                        boolean shouldUpload = new JSONObject(new String(response.body)).optBoolean("should_upload");
                                        HeapLog.i("uploadCheck with api: shouldUpload " + shouldUpload);
                                        if (!shouldUpload) {
                                            MemoryEvents.event("error_forbid_upload");
                                            break uploadCheck;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The shrink state decides the path. A shrink in progress only logs an
                        // event. A finished shrink goes straight to upload. Otherwise a valid
                        // hprof is shrunk or zipped first.
                        HeapSaver shrinkSaver = HeapSaver.getInstance();
                        if (shrinkSaver.shrinking) {
                            MemoryEvents.event("shrink_error_isShrinking");
                        } else if (HeapSaver.getInstance().getPrefs().getBoolean("hasShrink", false)) {
                            HeapLog.i("HeapSaver shrink hasShrinked");
                            HeapUploader.uploadPending();
                        } else if (HeapFiles.getInstance().isValid()) {
                            String dumpVersionCode = HeapSaver.getInstance().getPrefs().getString("updateVersionCode", "");
                            // 31457280 bytes is 30 * 1024 * 1024, or 30 MiB. Smaller dumps, or
                            // dumps with no recorded version code, are discarded instead of
                            // processed.
                            if (HeapFiles.getInstance().hprofFile.length() > 31457280L
                                    && !TextUtils.isEmpty(dumpVersionCode)) {
                                // Setting this flag keeps a later pass from starting a second
                                // shrink while this one runs.
                                shrinkSaver.shrinking = true;
                                // The priority is lowered while the heavy file work runs and
                                // reset to the default afterwards.
                                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                                // The timestamp for the file names comes from the cached dump when
                                // one exists, and otherwise from the current time.
                                long currentTime;
                                if (HeapSaver.getInstance().cachedDump != null) {
                                    currentTime = HeapSaver.getInstance().cachedDump.currentTime;
                                } else {
                                    currentTime = System.currentTimeMillis();
                                }
                                File hprofFile = HeapFiles.getInstance().hprofFile;
                                // The base name is the text before the last dot, so "dump.hprof"
                                // becomes "dump".
                                String baseName = hprofFile.getName().substring(0, hprofFile.getName().lastIndexOf("."));
                                // When the memory_upload_origin setting is on, the unshrunk dump
                                // is zipped as it is instead of being shrunk.
                                if (MemoryEvents.isSettingEnabled("performance_modules", "memory", "memory_upload_origin")) {
                                    File originFile = new File(HeapFiles.getInstance().originDir, "dump.hprof");
                                    // The hprof is moved into the origin directory only when its
                                    // path contains "jpg". The compress call then reads the origin
                                    // file.
                                    if (hprofFile.getPath().contains("jpg")) {
                                        hprofFile.renameTo(originFile);
                                    }
                                    // "dump" in the base name is replaced by the time formatted as
                                    // yyyy_MM_dd_HH_mm_ss, followed by "_", the version code and
                                    // "_origin.zip". With version "123" this gives
                                    // <time>_123_origin.zip.
                                    File zipFile = new File(HeapFiles.getInstance().uploadDir,
                                            String.join("",
                                                    baseName.replace("dump",
                                                            new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date(currentTime))),
                                                    "_", dumpVersionCode, "_origin.zip"));
                                    MemoryEvents.event("origin_compress_begin");
                                    long compressStart = System.currentTimeMillis();
                                    HeapFiles.compress(originFile, zipFile);
                                    HeapLog.i("compress origin file succeed");
                                    MemoryEvents.metric(System.currentTimeMillis() - compressStart, "origin_compress_time");
                                    MemoryEvents.event("origin_compress_end");
                                    MemoryEvents.metric(zipFile.length() / 1024L, "origin_compress_size");
                                    if (originFile.exists()) {
                                        originFile.delete();
                                    }
                                    // Records type 1, marks the dump as shrunk and stores the zip
                                    // path, so the next pass goes straight to upload.
                                    HeapSaver.getInstance().setHprofType(1);
                                    HeapSaver.getInstance().setHasShrink(true);
                                    HeapSaver.getInstance().setLatestFilePath(zipFile.getAbsolutePath());
                                } else {
                                    HeapLog.i("shrink begin with path %s, length %s ", hprofFile.getPath(), hprofFile.length());
                                    File shrunkFile;
                                    try {
                                        if (hprofFile.exists()) {
                                            File shrinkDir = HeapFiles.getInstance().shrinkDir;
                                            if (!shrinkDir.exists()) {
                                                shrinkDir.mkdirs();
                                            }
                                            // The shrunk output is written to dump.hprof inside
                                            // the shrink directory, which is created if needed.
                                            // Any failure leaves shrunkFile null.
                                            shrunkFile = HprofShrinker.shrink(hprofFile, new File(shrinkDir, "dump.hprof"));
                                        } else {
                                            shrunkFile = null;
                                        }
                                    } catch (Throwable t) {
                                        MemoryEvents.event("realShrink_error");
                                        ErrorReporter.report("realShrink failed", t);
                                        t.printStackTrace();
                                        shrunkFile = null;
                                    }
                                    // The shrunk file is kept when it is at least 30 MiB, or when
                                    // the stored hprof_type is anything but 2 (a missing value
                                    // reads as 1). Otherwise the cache is deleted.
                                    if (shrunkFile != null && (shrunkFile.length() >= 31457280L
                                            || HeapSaver.getInstance().getPrefs().getInt("hprof_type", 1) != 2)) {
                                        HeapLog.i("shrink succeed");
                                        MemoryEvents.event("shrink_compress_begin");
                                        long compressStart = System.currentTimeMillis();
                                        // The zip sits next to the shrunk file with the same base
                                        // name, so shrink/dump.hprof becomes shrink/dump.zip. The
                                        // unzipped file is removed only once the zip exists.
                                        File zipFile = new File(shrunkFile.getParentFile(),
                                                shrunkFile.getName().substring(0, shrunkFile.getName().lastIndexOf(".")) + ".zip");
                                        HeapFiles.compress(shrunkFile, zipFile);
                                        if (zipFile.exists()) {
                                            shrunkFile.delete();
                                        }
                                        MemoryEvents.metric(System.currentTimeMillis() - compressStart, "shrink_compress_time");
                                        MemoryEvents.event("shrink_compress_end");
                                        MemoryEvents.metric(zipFile.length() / 1024L, "shrink_compress_size");
                                        // The final name is the formatted time, "_", the version
                                        // code and "_shrink.zip", in the same directory. It is the
                                        // path the upload step will read.
                                        File namedZipFile = new File(zipFile.getParent(),
                                                String.join("", new StringBuilder()
                                                        .append(new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date(currentTime)))
                                                        .append("_"), dumpVersionCode, "_shrink.zip"));
                                        if (zipFile.exists()) {
                                            zipFile.renameTo(namedZipFile);
                                        }
                                        HeapSaver.getInstance().setHasShrink(true);
                                        HeapSaver.getInstance().setLatestFilePath(namedZipFile.getAbsolutePath());
                                    } else {
                                        HeapLog.i("shrink failed deleteCache");
                                        HeapSaver.getInstance().deleteCache();
                                    }
                                }
                                // The original hprof is deleted after either branch, whether or
                                // not shrinking succeeded.
                                File dumpFile = HeapFiles.getInstance().hprofFile;
                                if (dumpFile.exists()) {
                                    dumpFile.delete();
                                }
                                // The flag and the thread priority are restored before the upload
                                // starts.
                                shrinkSaver.shrinking = false;
                                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                                HeapUploader.uploadPending();
                            } else {
                                HeapLog.i(String.join("", "HeapSaver shrink return deleteCache. updateVersionCode:",
                                        dumpVersionCode));
                                MemoryEvents.event("shrink_error_dumpInvalid");
                                HeapSaver.getInstance().deleteCache();
                            }
                        } else {
                            MemoryEvents.event("shrink_error_HeapFileNotExist");
                        }
                    }
                    ((MemoryWidget) this.payload).running = false;
                    return;
                }
                case 2:
                    CallbackHub.unregister((UgCallbackCenter$Callback) this.payload);
                    return;
                //停止主线程监听实际注销
                case 3:
                    // Removes the listener from the process-wide monitor. The monitor itself is
                    // changed only once no listeners remain.
                    MainThreadMonitor mainThreadMonitor = MainThreadMonitor.instance;
                    BlockListener blockListener = (BlockListener) this.payload;
                    mainThreadMonitor.listeners.remove(blockListener);
                    if (mainThreadMonitor.listeners.isEmpty()) {
                        synchronized (mainThreadMonitor) {
                            // In the background nothing changes. In the foreground a started
                            // monitor has monitoring switched off, and one that never started
                            // throws, which run() passes on to its caller.
                            if (AppHolder.isForeground()) {
                                if (mainThreadMonitor.started) {
                                    if (mainThreadMonitor.monitoring) {
                                        mainThreadMonitor.monitoring = false;
                                    }
                                } else {
                                    throw new RuntimeException("MainThreadMonitor is never init!");
                                }
                            } else {
                                return;
                            }
                        }
                        return;
                    }
                    return;
                case 4:
                    // Reports the isolation failure as a V3 event through the push service, using
                    // the event's JSON as parameters.
                    PushServiceManager.get().getPushExternalService().getMultiProcessEventSenderService().onEventV3("alliance_process_isolation_error", ((IsolationEvent) this.payload).toJson());
                    return;
                case 5:
                    // The setup listener gets the timeout result.
                    BillingResult result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT).build();
                    ((BillingClientStateListener) this.payload).onBillingSetupFinished(result);
                    return;
                case 6:
                    ApmDelegate apmDelegate = (ApmDelegate) this.payload;
                    SlardarConfigManagerImpl configManager = apmDelegate.f_2;
                    // The config manager must be initialized with these parameters and the
                    // application before fetchConfig, which depends on them.
                    configManager.initParams(false, new BaseUrl(), AppHolder.application);
                    apmDelegate.f_2.fetchConfig();
                    return;
                case 7:
                    // Consumer loop: take() blocks until a Runnable is queued, and each one runs
                    // on this thread. An interrupt is printed and the loop goes on, so this branch
                    // never returns.
                    while (true) {
                        try {
                            ((Runnable) ((LinkedTransferQueue) ((PushSettingsHelper) this.payload).backing).take()).run();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                case 8:
                    // Flushes the ThreadWorker payload's queues onto its handler, front messages
                    // first.
                    flushFrontMessages();
                    return;
                case 9:
                    // The payload is reported as an error and nothing is thrown.
                    ErrorReporter.report((Throwable) this.payload);
                    return;
                case 10:
                    CallbackConfig callbackConfig = (CallbackConfig) this.payload;
                    // Registers providers and factories for each service interface before the
                    // config state is loaded and the timer is scheduled, since those later steps
                    // run with the services in place.
                    ServiceRegistry.register(IHttpService.class, new HubServiceProvider(callbackConfig, 3));
                    ServiceRegistry.register(ConverterFactory.class, new HubServiceFactory(callbackConfig, 8));
                    ServiceRegistry.register(EventSettingsHolder.class, new HubServiceFactory(callbackConfig, 9));
                    ServiceRegistry.register(ServiceInfo.class, new HubServiceFactory(callbackConfig, 10));
                    ServiceRegistry.register(TncRegionAdapter.class, new HubServiceFactory(callbackConfig, 11));
                    ServiceRegistry.register(DeviceStateProvider.class, new HubServiceFactory(12));
                    ServiceRegistry.register(ConfigProvider.class, new HubServiceProvider(callbackConfig, 4));
                    ServiceRegistry.register(LogService.class, new HubServiceProvider(callbackConfig, 5));
                    ServiceRegistry.register(PerfService.class, new HubServiceFactory(0));
                    ServiceRegistry.register(TraceService.class, new HubServiceFactory(1));
                    ServiceRegistry.register(ExceptionService.class, new HubServiceFactory(2));
                    new ActivityLifecycleTracker();
                    ServiceRegistry.register(ReportService.class, new HubServiceFactory(callbackConfig, 3));
                    ServiceRegistry.register(LazyRowContentLambda.class, new HubServiceFactory(callbackConfig, 4));
                    ServiceRegistry.register(DataService.class, new HubServiceProvider(callbackConfig, 0));
                    ServiceRegistry.register(SamplingService.class, new HubServiceProvider(callbackConfig, 1));
                    ServiceRegistry.register(DebugTitleBarUpdater.class, new HubServiceFactory(5));
                    ServiceRegistry.register(LibrarianHelper.class, new HubServiceFactory(6));
                    ServiceRegistry.register(UploadService.class, new HubServiceProvider(callbackConfig, 2));
                    ServiceRegistry.register(ActiveStreamBuilder.class, new HubServiceFactory(7));
                    ServiceRegistry.register(IActivityLifeManager.class, new InternalServiceFactory(4));
                    ServiceRegistry.register(IMonitorLogManager.class, new HubMonitorLogManager());
                    // Runs after all the registrations above, so any lookup done while loading
                    // finds them.
                    ConfigState.getInstance().load();
                    // Schedules a HubTimerTask with a 0 ms delay on the light-weight task manager.
                    TaskManagers.get(AsyncTaskManagerType.LIGHT_WEIGHT).schedule(new HubTimerTask(0L, 0));
                    MonitorEventDispatcher diskWeedOutState = MonitorEventDispatcher.getInstance();
                    LibrarianHelper librarianHelper = new LibrarianHelper();
                    // The librarian is written under the dispatcher instance's lock.
                    synchronized (diskWeedOutState) {
                        diskWeedOutState.librarian = librarianHelper;
                    }
                    return;
                case 11:
                    AppStateMonitor appStateMonitor = (AppStateMonitor) this.payload;
                    if (Logger.debug()) {
                        Logger.d("WsChannelSdk", "sRunnable AppAlive = " + appStateMonitor.appAlive);
                    }
                    // Only a change from alive to not alive notifies the listener. Later runs find
                    // the flag already false and do nothing.
                    if (appStateMonitor.appAlive) {
                        appStateMonitor.appAlive = false;
                        com.bytedance.common.wschannel.DebugTitleBarUpdater wsChannelListener = appStateMonitor.listener;
                        if (wsChannelListener != null) {
                            wsChannelListener.onEnterToBackground();
                            return;
                        }
                        return;
                    }
                    return;
                case 12:
                    try {
                        // Renames the running thread and loops until it is interrupted. An error
                        // in one dispatch is printed and the loop continues.
                        Thread.currentThread().setName("MessageDispatcher");
                        while (!Thread.interrupted()) {
                            ListBase.running.getAndSet(true);
                            // take() blocks until a binder is queued. An interrupt while waiting
                            // throws out to the outer catch, which ends the loop.
                            CallbackBinder callbackBinder = ((ListBase) this.payload).queue.take();
                            try {
                                ListBase.dispatch((ListBase) this.payload, callbackBinder);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // The shared running flag is reset on every way out of the loop, since the
                    // outer catch swallows the error.
                    ListBase.running.getAndSet(false);
                    return;
                // Runs the session event's flush task on the current thread.
                case 13:
                    ((SessionEvent) this.payload).getFlushTask().run();
                    return;
                case 14:
                    // Copies each extra to the native layer, skipping null or empty keys. The flag
                    // is set after all entries are pushed, so code that checks nativeReady sees a
                    // complete set.
                    for (Object item : ((CrashContext) this.payload).extras.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        if (!TextUtils.isEmpty(key)) {
                            NativeBridge.N(key, value);
                        }
                    }
                    ((CrashContext) this.payload).nativeReady = true;
                    return;
                case 15:
                    AnrMonitor anrMonitor = (AnrMonitor) this.payload;
                    try {
                        // compareAndSet makes sure each monitor dumps its state only once. Errors
                        // are logged and not rethrown.
                        if (anrMonitor.dumped.compareAndSet(false, true)) {
                            BelvaRen.instance.dumpState(anrMonitor.target);
                            return;
                        }
                        return;
                    } catch (Throwable t) {
                        CrashLog.error("dumpLooperMessages", t);
                        return;
                    }
                case 16:
                    DefaultAnrTask defaultAnrTask = (DefaultAnrTask) this.payload;
                    // The pending counter is decremented before reporting, so the report sees the
                    // count without this task.
                    defaultAnrTask.pending.decrementAndGet();
                    defaultAnrTask.report();
                    return;

                // Catches every code without its own case, including negatives and values above
                // 28. Placing default here does not change how cases are matched.
                default:
                    LockMonitorManager.enqueue((LockInfo) this.payload);
                    return;
                case 17:
                    // Unless the profiler is disabled, stores the native start timestamp and posts
                    // MaintenanceTask(6) to run 3000 ms later.
                    if (!MonitorSwitch.isProfilerDisabled()) {
                        ((AnrTimestamp) this.payload).timestamp = NativeBridge.nAnrNativeProfilerStart();
                        DefaultWorkThread.postDelayed(3000L, new MaintenanceTask(6));
                        return;
                    }
                    return;
                case 18:
                    ((DumperTask) this.payload).dump();
                    return;
                case 19:
                    ((BaseMonitor) this.payload).getFlushTask().run();
                    return;
                case 20:
                    ((UploadState) ((AnrFileObserver) this.payload).target).retry();
                    return;
                case 21:
                    UploadState uploadState = (UploadState) this.payload;
                    ConcurrentHashMap pendingUploads = uploadState.pending;
                    CrashLog.info("disaster:checkNetworkRestore");
                    try {
                        // Gathers the entries whose retry delay has run out (value at or below 0)
                        // into a map keyed by name, so a duplicate name keeps only the last entry
                        // seen. They are sent after the iteration ends. Any error stops the pass
                        // silently.
                        if (pendingUploads.size() > 0) {
                            HashMap hashMap = new HashMap();
                            for (Object item : pendingUploads.entrySet()) {
                                Map.Entry entry = (Map.Entry) item;
                                if (entry != null) {
                                    UploadEntry uploadEntry = (UploadEntry) entry.getValue();
                                    if (uploadEntry != null && uploadState.getRetryDelay(uploadEntry) <= 0L) {
                                        hashMap.put(uploadEntry.name, uploadEntry.content);
                                    }
                                }
                            }
                            for (Object item : hashMap.entrySet()) {
                                Map.Entry entry = (Map.Entry) item;
                                uploadState.send((String) entry.getKey(), (String) entry.getValue());
                            }
                            return;
                        }
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                case 22:
                    // Only a change from foreground to background sets the paused flag. Once the
                    // shared flag is false, later runs do nothing.
                    if (AppForegroundCallbacks.isForeground) {
                        AppForegroundCallbacks.isForeground = false;
                        ((ForegroundTask) this.payload).paused.set(true);
                        if (Logger.debug()) {
                            Logger.d("QueryFilterStateListener", "onEnterToBackground");
                            return;
                        }
                        return;
                    }
                    return;
                case 23:
                    try {
                        // Retry errors are printed and not rethrown.
                        HttpRequestTask.retry((HttpRequestTask) this.payload);
                        return;
                    } catch (Throwable t) {
                        t.printStackTrace();
                        return;
                    }
                case 24:
                    ((RequestStateHolder) this.payload).update(((RequestStateHolder) this.payload).state.counter.get() != -1L);
                    return;
                case 25:
                    ThreadTimer threadTimer = (ThreadTimer) this.payload;
                    try {
                        // Each listener gets its own currentTimeMillis reading, so listeners later
                        // in the set can see slightly later times.
                        Iterator<TimeListener> it = threadTimer.listeners.iterator();
                        while (it.hasNext()) {
                            it.next().onTimeEvent(System.currentTimeMillis());
                        }
                        ThreadDispatcher threadDispatcher = threadTimer.dispatcher;
                        // Reschedules itself every 30 seconds
                        threadDispatcher.sendDelayed(Message.obtain(threadDispatcher.handler, this), 30000L);
                        return;
                    } catch (OutOfMemoryError ignored) {
                        return;
                    }
                case 26:
                    // Does the same work as the ThreadWorker flush but without a lock. Front
                    // messages go first, each to the head of the queue, so their order is
                    // reversed. A null handler leaves entries queued.
                    while (!((ThreadDispatcher) this.payload).frontMessages.isEmpty()) {
                        if (((ThreadDispatcher) this.payload).handler != null) {
                            ((ThreadDispatcher) this.payload).handler.sendMessageAtFrontOfQueue(((ThreadDispatcher) this.payload).frontMessages.poll());
                        }
                    }
                    // Timed entries are polled even when the handler is null, and then they are
                    // dropped.
                    while (!((ThreadDispatcher) this.payload).timedMessages.isEmpty()) {
                        TimedMessage queuedTask = ((ThreadDispatcher) this.payload).timedMessages.poll();
                        if (((ThreadDispatcher) this.payload).handler != null) {
                            ((ThreadDispatcher) this.payload).handler.sendMessageAtTime(queuedTask.message, queuedTask.time);
                        }
                    }
                    return;
                case 27:
                    try {
                        SdkMonitorConfig sdkMonitorConfig = (SdkMonitorConfig) this.payload;
                        // Tries the retry URLs only when urlList is set. Each request URL gets
                        // "&encrypt=close". A URL that throws moves on to the next one. The loop
                        // ends at the first URL whose request completes, whether or not a body
                        // came back.
                        if (sdkMonitorConfig.urlList != null) {
                            for (String url : sdkMonitorConfig.retryUrls) {
                                String requestUrl = ((SdkMonitorConfig) this.payload).buildUrl(url).append("&encrypt=close").toString();
                                try {
                                    byte[] response = null;
                                    // The injected HTTP service is used when present. Otherwise
                                    // HttpClientUtils makes a GET using the config's secure flag,
                                    // and URLs made only of digits are skipped.
                                    if (((SdkMonitorConfig) this.payload).getHttpService() != null) {
                                        response = ((SdkMonitorConfig) this.payload).getHttpService().doGet(requestUrl, null).body;
                                    } else {
                                        boolean secure = ((SdkMonitorConfig) this.payload).secure;
                                        if (!TextUtils.isDigitsOnly(requestUrl)) {
                                            response = HttpClientUtils.request(requestUrl, null, null, null, "GET", false, secure);
                                        }
                                    }
                                    if (response != null) {
                                        SdkMonitorConfig.handleConfig((SdkMonitorConfig) this.payload, new JSONObject(new String(response)));
                                        return;
                                    }
                                    return;
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                        }
                    } catch (Throwable t) {
                        // An error outside the per-URL try marks the config as failed and notifies
                        // the listener, only on the first failure.
                        if (!((SdkMonitorConfig) this.payload).failed) {
                            ((SdkMonitorConfig) this.payload).failed = true;
                            SdkMonitorConfig failedConfig = (SdkMonitorConfig) this.payload;
                            failedConfig.listener.onConfigFailed(failedConfig);
                        }
                        t.printStackTrace();
                        return;
                    }
                    return;
                case 28:
                    LockDataListener lockCollector = (LockDataListener) this.payload;
                    try {
                        if (lockCollector != null) {
                            // Hands the current lock dump to the collector. Errors are swallowed.
                            lockCollector.onData(LockMonitorManager.dumpLockInfo());
                        } else {
                            lockCollector.getClass();
                        }
                        return;
                    } catch (Throwable ignored) {
                        lockCollector.getClass();
                        return;
                    }
            }
        } catch (Throwable t) {
            // rethrow always throws, so this throw never runs. It is there so the compiler sees
            // that the catch block ends.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T does nothing at run time, and the original
        // Throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }

}
