/*
 * Runs one of ten monitoring jobs, chosen by an integer type fixed at construction, and casts the
 * shared target object to the state class that job needs. The typed constructors pair a type with
 * its state object and with a start delay and repeat interval passed to ScheduledTask. On each run
 * the chosen branch reads and updates the target's fields, measures something (send timing, stored
 * data size, CPU, thread load, disk usage, file descriptors, remote config or memory) and hands
 * any result to ResultDispatcher or EventReporter. Several branches then schedule a follow-up task
 * held in their state object, so that object must be fully set up before the first run.
 */
package com.bytedance.apm6.consumer.slardar.send;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.k0;
import com.bytedance.apm.util.ApmRuntimeUtil;
import com.bytedance.apm6.cpu.collect.CpuCacheItem$CpuDataType;
import com.bytedance.apm6.hub.HubUtils;
import com.bytedance.apm6.util.timetask.AsyncTaskManagerType;
import com.bytedance.monitor.collector.CpuTimeCollector;
import com.bytedance.services.apm.api.IFdCheck;
import com.bytedance.services.slardar.config.IConfigManager;

import app.compose.utils.Strings;
import a9.SampleEnvironment;
import b4.DeviceStateProvider;
import c9.ProcessCheckHolder;
import ch.FlushTask;
import d3.DiskWeedOutState;
import d3.WeedOutRecord;
import d3.WeedOutTarget;
import billing.BillingCallbacks;
import f3.CpuCacheItem;
import f3.CpuCacheStore;
import f3.CpuCollectState;
import f3.CpuSampleConfig;
import g3.ApmSettings;
import g4.ApmLogger;
import app.config.ApmConfigs;
import app.config.ApmTaskManagerHolder;
import i3.CpuUsageState;
import i3.ExceptionCollectState;
import i3.ExceptionReport;
import i4.ScheduledTask;
import i4.TaskScheduler;
import k3.DiskCacheScanner;
import k3.DiskCheckState;
import k3.DiskInfoNode;
import k3.DiskReport;
import k3.DiskTopKItem;
import disk.config.DiskConfig;
import m3.FdCheckReport;
import m3.FdCheckState;
import lifecycle2.ActivityLifecycleTracker;
import app.monitor.util.SdkMonitorUtils;
import s3.ConfigState;
import s7.ServiceRegistry;
import t3.MemoryStatReader;
import t3.ProcFileReader;
import u3.MemoryCollectConfig;
import v2.EventReporter;
import v3.MemoryReport;
import w3.ResultDispatcher;
import x2.ReportEvent;
import x3.CpuInfoProvider;
import y3.CollectResult;
import app.config3.BannerConfig;
import app.config3.SpeedConfig;
import z3.ServiceLoader2;
import z8.ApmInstance;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A periodic task whose run method switches on taskType. One class serves every job, so target is
 * typed as Object and each branch casts it.
 */
public final class SlardarCollectTask extends ScheduledTask {
    /**
     * Selects the branch of run: 0 to 8 pick a named job, and any other value falls through to the
     * memory collection in the default branch.
     */
    public final int taskType;
    /**
     * State object for the job. The cast in run is unchecked, so a target of the wrong class for
     * taskType throws ClassCastException on the first run.
     */
    public final Object target;

    /**
     * General constructor: the first run has no delay and later runs repeat every intervalMs. The
     * caller must pair taskType with a target of the matching class.
     */
    public SlardarCollectTask(Object target, long intervalMs, int taskType) {
        super(0L, intervalMs);
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Dispatches on taskType. Each branch returns on its own, so the branches never fall through
     * into one another.
     */
    @Override
    public final void run() {
        // Branches 0 to 8 are chosen by their constructors; any other type value runs the memory
        // branch.
        switch (this.taskType) {
            case 0:
                ListBase listBase = (ListBase) this.target;
                // The task fires every 30 s, but a send happens only when sendIntervalMillis has
                // passed. With a 60000 ms interval, a tick 30 s after the last send is skipped and
                // the tick at 60 s sends.
                if (System.currentTimeMillis() - listBase.lastSendMillis >= listBase.sendIntervalMillis) {
                    try {
                        // A failed send is logged and swallowed so the periodic task keeps
                        // running.
                        ListBase.send(listBase);
                    } catch (Throwable throwable) {
                        ApmLogger.error("APM-Slardar", "send", throwable);
                    }
                    // The timestamp is set after the attempt whether or not it failed, so a
                    // failing send waits a full interval before it is tried again.
                    listBase.lastSendMillis = System.currentTimeMillis();
                    return;
                }
                return;
            case 1:
                // Store weed-out: trims each target to a retention window, shrinks the window
                // while the combined size exceeds a cap, applies an optional per-target cap, then
                // reports the before and after sizes.
                long currentTimeMillis = System.currentTimeMillis();
                final DiskWeedOutState diskWeedOutState = (DiskWeedOutState) this.target;
                int keepDays = diskWeedOutState.keepDays;
                HashSet targets = diskWeedOutState.targets;
                // Converts megabytes to bytes; a maxTotalMb of 50 gives 52428800 bytes. The cast
                // to long happens before multiplying, so large values do not overflow int.
                long maxTotalBytes = ((long) diskWeedOutState.maxTotalMb) * 1048576;
                // One record per target name. Two targets that share a name would share one map
                // entry, and the later one wins.
                HashMap hashMap = new HashMap();
                if (SdkMonitorUtils.isDebugMode()) {
                    // Logs the cutoff time; anything older than this is dropped by the first pass.
                    ApmLogger.info("APM-Slardar", "start weedOut:" + (currentTimeMillis - (((long) keepDays) * 86400000)));
                }
                long totalSize = 0;
                // First pass: records each target's size before and after dropping data older than
                // keepDays.
                for (WeedOutTarget weedOutTarget : (HashSet<WeedOutTarget>) targets) {
                    WeedOutRecord record = new WeedOutRecord();
                    hashMap.put(weedOutTarget.getName(), record);
                    record.name = weedOutTarget.getName();
                    record.beforeSize = weedOutTarget.getSize();
                    if (SdkMonitorUtils.isDebugMode()) {
                        ApmLogger.info("APM-Slardar", "weedOut:name:" + record.name + " beforeSize:" + record.beforeSize);
                    }
                    // Cutoff is now minus keepDays days in milliseconds. With keepDays 7,
                    // everything older than 7 × 86400000 ms before now is removed.
                    weedOutTarget.trimBefore(currentTimeMillis - (((long) keepDays) * 86400000));
                    long size = weedOutTarget.getSize();
                    record.afterSize = size;
                    if (SdkMonitorUtils.isDebugMode()) {
                        ApmLogger.info("APM-Slardar", "weedOut:name:" + record.name + " afterSize:" + record.afterSize);
                    }
                    // totalSize sums the sizes after trimming, and the shrink loop below tests it
                    // against the cap.
                    totalSize += size;
                }
                // keep fewer days until the total fits the limit
                for (int days = keepDays - 1; totalSize > maxTotalBytes && days > 0; days--) {
                    // Each pass re-trims every target with a window one day shorter and recomputes
                    // the total from scratch. With keepDays 7 and a total over the cap, the passes
                    // use 6, 5 and so on down to 1 day and stop early once the total fits. The
                    // loop never goes to 0 days, so one day of data can still exceed the cap.
                    totalSize = 0;
                    for (WeedOutTarget weedOutTarget : (HashSet<WeedOutTarget>) targets) {
                        weedOutTarget.trimBefore(currentTimeMillis - (((long) days) * 86400000));
                        long size = weedOutTarget.getSize();
                        WeedOutRecord record = (WeedOutRecord) hashMap.get(weedOutTarget.getName());
                        // Records exist only for names seen in the first pass. The check keeps a
                        // name change between passes from causing a null dereference.
                        if (record != null) {
                            record.afterSize = size;
                        }
                        totalSize += weedOutTarget.getSize();
                    }
                }
                // A second cap applies only when maxTodayMb is positive; zero or a negative value
                // turns it off.
                int maxTodayMb = diskWeedOutState.maxTodayMb;
                if (maxTodayMb > 0) {
                    long maxTodayBytes = ((long) maxTodayMb) * 1048576;
                    // The cap is applied to each non-empty target separately, not split among
                    // them, so each target is trimmed to at most maxTodayBytes.
                    if (totalSize > maxTodayBytes) {
                        for (WeedOutTarget weedOutTarget : (HashSet<WeedOutTarget>) targets) {
                            long sizeBefore = weedOutTarget.getSize();
                            if (sizeBefore > 0) {
                                weedOutTarget.trimTo(maxTodayBytes);
                                long sizeAfter = weedOutTarget.getSize();
                                WeedOutRecord record = (WeedOutRecord) hashMap.get(weedOutTarget.getName());
                                if (record != null) {
                                    if (SdkMonitorUtils.isDebugMode()) {
                                        ApmLogger.info("APM-Slardar", "weedOut:name:" + record.name + " afterSize:" + sizeAfter + " maxBytesToday clean: " + (sizeBefore - sizeAfter));
                                    }
                                    // Marks the record so the report shows that this cap was hit.
                                    record.reachedTodayLimit = true;
                                    record.afterSize = sizeAfter;
                                }
                            }
                        }
                    }
                }
                // A report is built only when the state has a report object set; otherwise the
                // sizes are computed but never sent.
                if (diskWeedOutState.report != null) {
                    ArrayList arrayList = new ArrayList(hashMap.values());
                    if (!SdkMonitorUtils.isEmptyList(arrayList)) {
                        // strategyJson is shared by all records. Its "strategy" key is overwritten
                        // on each pass, so it ends with the name from the last record, and HashMap
                        // iteration order decides which one that is.
                        JSONObject strategyJson = new JSONObject();
                        JSONObject sizeJson = new JSONObject();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            WeedOutRecord record = (WeedOutRecord) it.next();
                            try {
                                // Size keys carry the target name, so every target keeps its own
                                // before and after pair in sizeJson.
                                sizeJson.put("before_size_" + record.name, record.beforeSize);
                                sizeJson.put("after_size_" + record.name, record.afterSize);
                                strategyJson.put("strategy", record.name);
                                boolean reachedTodayLimit = record.reachedTodayLimit;
                                if (reachedTodayLimit) {
                                    // reach_top_today is only ever set to true and never cleared,
                                    // so it stays once any record reached the cap.
                                    strategyJson.put("reach_top_today", reachedTodayLimit);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // Sends one event that holds all targets' sizes together.
                        EventReporter.report(new ReportEvent("apm_db_size", 0, null, strategyJson, sizeJson, null));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((FlushTask) this.target).flush();
                return;
            case 3:
                // CPU sampling: picks intervals for foreground or background, takes one two-point
                // CPU measurement when the sample interval has elapsed, merges it into a per-scene
                // cache and reschedules.
                final CpuCollectState cpuCollectState = (CpuCollectState) this.target;
                boolean isForeground = CpuSampleConfig.instance.isForeground();
                // Seconds from config become milliseconds. A frontSampleSec of 10 in the
                // foreground gives a sampleIntervalMs of 10000. The intervals are recomputed on
                // every run, so a switch between foreground and background takes effect on the
                // next tick.
                cpuCollectState.sampleIntervalMs = (isForeground ? cpuCollectState.config.frontSampleSec : cpuCollectState.config.backSampleSec) * 1000L;
                cpuCollectState.reportIntervalMs = (isForeground ? cpuCollectState.config.frontReportSec : cpuCollectState.config.backReportSec) * 1000L;
                CpuCollectState cpuCollectState2 = (CpuCollectState) this.target;
                // A paused state skips both sampling and rescheduling on this run, but the flag is
                // cleared before returning, so the next run goes ahead.
                if (!cpuCollectState2.paused) {
                    long sampleStartMillis = System.currentTimeMillis();
                    sample:
                    if (sampleStartMillis - cpuCollectState2.lastSampleMillis >= cpuCollectState2.sampleIntervalMs) {
                        cpuCollectState2.lastSampleMillis = sampleStartMillis;
                        int processId = ApmRuntimeUtil.getProcessId();
                        // A non-positive process id skips the measurement but still reaches the
                        // reschedule below.
                        if (processId > 0) {
                            CpuTimeCollector.getInstance().getClass();
                            // Takes the first readings of total CPU ticks and of process CPU time;
                            // matching readings after the pause give the deltas.
                            long totalCpuTicks = ApmRuntimeUtil.getTotalCpuTicks();
                            long processCpuTime = CpuTimeCollector.getInstance().getProcessCpuTime(processId);
                            try {
                                // Blocks the thread running this task for 360 ms between the two
                                // readings.
                                Thread.sleep(360);
                            } catch (InterruptedException interrupted) {
                                // an interrupted sample is dropped
                                break sample;
                            }
                            CpuTimeCollector.getInstance().getClass();
                            long totalCpuTicks2 = ApmRuntimeUtil.getTotalCpuTicks();
                            // CPU time used by this process during the pause.
                            long processCpuTimeDelta = CpuTimeCollector.getInstance().getProcessCpuTime(processId) - processCpuTime;
                            double tickRatio;
                            if (processCpuTimeDelta > 0) {
                                // Ratio of total tick delta to process time delta. A total delta
                                // of 200 and a process delta of 50 give 4.0. When the process used
                                // no measurable time, -1 marks the value as unavailable instead of
                                // dividing by zero.
                                tickRatio = (((float) totalCpuTicks2) - totalCpuTicks) / processCpuTimeDelta;
                            } else {
                                tickRatio = -1.0d;
                            }
                            // Total ticks per second per core: tick delta × 1000 / elapsed ms /
                            // core count. A delta of 360 ticks over 360 ms on 4 cores gives 360 ×
                            // 1000 / 360 / 4 = 250. Elapsed time is measured up to this line, so
                            // it includes the reading overhead as well as the sleep.
                            double cpuCoreCount = (((double) totalCpuTicks2 - totalCpuTicks) * 1000.0d) / ((double) (System.currentTimeMillis() - sampleStartMillis)) / ((double) ApmRuntimeUtil.getCpuCoreCount());
                            BannerConfig bannerConfig;
                            try {
                                // Any failure while resolving the config chain, including a null
                                // in debug mode, is caught and leaves bannerConfig null, which
                                // update then receives.
                                ProcessCheckHolder processCheck = (ProcessCheckHolder) cpuCollectState2.speedHolder.processCheck;
                                SpeedConfig speedConfig = (SpeedConfig) ((ApmInstance) processCheck.instance).config;
                                if (processCheck.debug) {
                                    System.currentTimeMillis();
                                    speedConfig.getClass();
                                }
                                bannerConfig = cpuCollectState2.speedHolder.getBannerConfig();
                            } catch (Throwable ignored) {
                                bannerConfig = null;
                            }
                            // enabled is checked here and again on the store. Only the first check
                            // controls whether update runs.
                            if (cpuCollectState2.cacheStore.enabled.get()) {
                                CpuCacheStore cpuCacheStore = cpuCollectState2.cacheStore;
                                if (cpuCacheStore.enabled.get()) {
                                    // Concatenating with an empty string turns a null scene name
                                    // into the text "null", so the cache key is never null.
                                    String sceneName = "" + CpuInfoProvider.getInstance().getSceneName();
                                    if (SdkMonitorUtils.isDebugMode()) {
                                        ApmLogger.info("APM-CPU", sceneName);
                                    }
                                    // The class-wide lock makes the read-merge-write on the store
                                    // atomic across threads and across store instances.
                                    synchronized (CpuCacheStore.class) {
                                        CpuCacheItem$CpuDataType dataType;
                                        if (CpuSampleConfig.instance.isForeground()) {
                                            dataType = CpuCacheItem$CpuDataType.FRONT;
                                        } else {
                                            dataType = CpuCacheItem$CpuDataType.BACK;
                                        }
                                        // Merges the new sample into the item for this scene under
                                        // the FRONT or BACK type, then stores the merged item
                                        // back.
                                        CpuCacheItem cpuCacheItem = CpuCacheStore.mergeItem(dataType, cpuCacheStore.getItem(dataType, sceneName), tickRatio, cpuCoreCount);
                                        cpuCacheStore.putItem(dataType, sceneName, cpuCacheItem);
                                        if (SdkMonitorUtils.isDebugMode()) {
                                            ApmLogger.info("APM-CPU", "after add cache data: " + cpuCacheItem);
                                        }
                                        CpuCacheItem$CpuDataType mixType = CpuCacheItem$CpuDataType.MIX;
                                        // Repeats the same merge under MIX, so MIX collects
                                        // samples from both foreground and background.
                                        cpuCacheStore.putItem(mixType, sceneName, CpuCacheStore.mergeItem(mixType, cpuCacheStore.getItem(mixType, sceneName), tickRatio, cpuCoreCount));
                                    }
                                }
                                // Runs after every sample while the store is enabled, passing the
                                // banner config, or null if it could not be read.
                                cpuCollectState2.cacheStore.update(bannerConfig);
                            }
                        }
                    }
                    // Rescheduling happens on every run that was not paused, including runs where
                    // the interval had not yet passed and no sample was taken.
                    CpuCollectState.reschedule((CpuCollectState) this.target);
                }
                ((CpuCollectState) this.target).paused = false;
                return;
            case 4:
                // CPU usage judgement: takes a usage reading, decides whether the process looks
                // abnormal, and starts the detailed CPU task when handleResult agrees.
                CpuUsageState cpuUsageState = (CpuUsageState) this.target;
                // Joins the current thread names from the shared set into a static string; the
                // exception collection branch later splits it on "#". An empty join is stored as
                // "".
                String join = SdkMonitorUtils.join(((CopyOnWriteArraySet) BillingCallbacks.getInstance().wrapped).toArray(new String[0]));
                if (TextUtils.isEmpty(join)) {
                    join = "";
                }
                ApmRuntimeUtil.threadNames = join;
                // The usage value is compared with the thresholds in settings and logged below.
                double measureCpuUsage = HubUtils.measureCpuUsage();
                ApmInstance apmInstance = ((ApmTaskManagerHolder) cpuUsageState.taskManagerHolder).apmInstance;
                boolean isAbnormalProcess;
                // With an APM instance, the sampling environment first decides whether the process
                // is a candidate, and the threshold check only confirms. Without an instance, the
                // threshold check alone decides.
                if (apmInstance != null) {
                    float speed = (float) measureCpuUsage;
                    SampleEnvironment sampleEnvironment = (SampleEnvironment) apmInstance.sampleEnvironment;
                    if (sampleEnvironment.isSampling()) {
                        ApmInstance sampleInstance = sampleEnvironment.instance;
                        // A null configSpeed makes the process a candidate. Otherwise a
                        // non-negative speed makes it a candidate, and a negative or NaN speed
                        // rules it out, because the negated comparison is true for NaN.
                        if (((SpeedConfig) sampleInstance.config).configSpeed == null) {
                            Log.i("watson_assist", "isAbnormalProcess true, cpuSpeed " + speed + ", configSpeed:null");
                            isAbnormalProcess = true;
                        } else if (!(speed >= 0.0F)) {
                            isAbnormalProcess = false;
                        } else {
                            Log.i("watson_assist", "isAbnormalProcess true, cpuSpeed " + speed + ", configSpeed:0.0");
                            isAbnormalProcess = true;
                        }
                    } else {
                        Log.i("watson_assist", "isAbnormalProcess false, cpuSpeed " + speed + ", not sample environment");
                        isAbnormalProcess = false;
                    }
                    if (isAbnormalProcess) {
                        // A candidate counts as abnormal only if usage also exceeds the background
                        // or foreground threshold.
                        isAbnormalProcess = ApmRuntimeUtil.isOverThreshold(cpuUsageState.settings, measureCpuUsage, cpuUsageState.isBackground);
                    }
                } else {
                    isAbnormalProcess = ApmRuntimeUtil.isOverThreshold(cpuUsageState.settings, measureCpuUsage, cpuUsageState.isBackground);
                }
                cpuUsageState.log("run judge process cpu usage task, is over max threshold?: " + isAbnormalProcess + " speed: " + measureCpuUsage + ", back max speed: " + cpuUsageState.settings.backgroundMaxSpeed + ", fore max speed: " + cpuUsageState.settings.foregroundMaxSpeed);
                // handleResult decides whether to act on the verdict; when it returns true, the
                // detailed CPU task is queued on the CPU task manager.
                if (cpuUsageState.handleResult(isAbnormalProcess)) {
                    TaskScheduler.getManager(AsyncTaskManagerType.CPU).schedule(cpuUsageState.cpuTask);
                    return;
                }
                return;
            case 5:
                // Exception collection: each tick adds one usage sample and, while usage stays
                // over the threshold, dumps threads. Once the report interval has passed, it
                // summarises the samples, may dispatch a report, and then resets.
                final ExceptionCollectState exceptionCollectState = (ExceptionCollectState) this.target;
                BillingCallbacks callbacks = BillingCallbacks.getInstance();
                CopyOnWriteArraySet threadNameSet = (CopyOnWriteArraySet) callbacks.wrapped;
                String join2 = SdkMonitorUtils.join((String[]) threadNameSet.toArray(new String[0]));
                if (TextUtils.isEmpty(join2)) {
                    join2 = "";
                }
                ApmRuntimeUtil.threadNames = join2;
                double currentSpeed = HubUtils.measureCpuUsage();
                // Every tick's reading is kept, over threshold or not, so the average below covers
                // the whole window.
                exceptionCollectState.speedSamples.add(Double.valueOf(currentSpeed));
                boolean isOverThreshold = ApmRuntimeUtil.isOverThreshold(exceptionCollectState.settings, currentSpeed, exceptionCollectState.isBackground);
                long elapsedMillis = System.currentTimeMillis() - exceptionCollectState.startMillis;
                ApmSettings apmSettings = exceptionCollectState.settings;
                // Defaults to a 30000 ms window when settings is null.
                long reportIntervalMillis = 30000L;
                if (apmSettings != null) {
                    // Seconds to milliseconds; a reportIntervalSec of 20 gives 20000 ms.
                    reportIntervalMillis = apmSettings.reportIntervalSec * 1000L;
                }
                if (elapsedMillis >= reportIntervalMillis) {
                    // Without samples or without any thread caught during the window, nothing is
                    // reported. The state is reset and the task manager holder is released.
                    if (exceptionCollectState.speedSamples.isEmpty() || exceptionCollectState.exceptionThreads.isEmpty()) {
                        exceptionCollectState.log("finish collect, but no exception thread is found");
                        exceptionCollectState.reset();
                        ((ApmTaskManagerHolder) exceptionCollectState.taskManagerHolder).release();
                        return;
                    }
                    // Computes the window's average and peak. Samples 0.4, 0.9 and 0.5 give an
                    // average of 0.6 and a peak of 0.9. Because maxSpeed starts at 0, a window of
                    // only negative samples reports a peak of 0.
                    double speedSum = 0.0d;
                    double maxSpeed = 0.0d;
                    for (Double sample : (CopyOnWriteArrayList<Double>) exceptionCollectState.speedSamples) {
                        double sampleValue = sample.doubleValue();
                        if (maxSpeed < sampleValue) {
                            maxSpeed = sampleValue;
                        }
                        speedSum += sampleValue;
                    }
                    exceptionCollectState.log("report exception data, exception thread size is: " + exceptionCollectState.exceptionThreads.size());
                    double averageSpeed = speedSum / ((double) exceptionCollectState.speedSamples.size());
                    LinkedList linkedList = new LinkedList();
                    // Splits the names stored by the usage branch; names missing from the
                    // per-thread limit map are ignored.
                    String[] split = ApmRuntimeUtil.threadNames.split("#");
                    String topThread = null;
                    // Uses the background or foreground limit map to match the current mode. An
                    // empty map leaves the list empty, so only the overall max speed can trigger a
                    // report.
                    if (exceptionCollectState.isBackground) {
                        if (!exceptionCollectState.settings.backgroundSpeeds.isEmpty()) {
                            double topSpeed = 0.0d;
                            // A thread is listed when the window average exceeds its limit, and
                            // negative limits are skipped. topThread is the known thread with the
                            // highest limit. If names B (limit 0.3) and A (limit 0.5) arrive in
                            // that order with an average of 0.6, the list is [B, A], and A moves
                            // to the front to give [A, B].
                            for (String threadName : split) {
                                if (exceptionCollectState.settings.backgroundSpeeds.containsKey(threadName)) {
                                    double threadSpeed = (Double) exceptionCollectState.settings.backgroundSpeeds.get(threadName);
                                    if (!(threadSpeed < 0.0d)) {
                                        if (topSpeed < threadSpeed) {
                                            topThread = threadName;
                                            topSpeed = threadSpeed;
                                        }
                                        if (averageSpeed > threadSpeed) {
                                            linkedList.add(threadName);
                                        }
                                    }
                                }
                            }
                            // topThread moves to the head of the list only when it was itself over
                            // its limit.
                            if (topThread != null && linkedList.contains(topThread)) {
                                linkedList.remove(topThread);
                                linkedList.add(0, topThread);
                            }
                        }
                    } else if (!exceptionCollectState.settings.foregroundSpeeds.isEmpty()) {
                        // Same selection as the background branch above, using the foreground
                        // limits.
                        double topSpeed = 0.0d;
                        for (String threadName : split) {
                            if (exceptionCollectState.settings.foregroundSpeeds.containsKey(threadName)) {
                                double threadSpeed = (Double) exceptionCollectState.settings.foregroundSpeeds.get(threadName);
                                if (!(threadSpeed < 0.0d)) {
                                    if (topSpeed < threadSpeed) {
                                        topThread = threadName;
                                        topSpeed = threadSpeed;
                                    }
                                    if (averageSpeed > threadSpeed) {
                                        linkedList.add(threadName);
                                    }
                                }
                            }
                        }
                        if (topThread != null && linkedList.contains(topThread)) {
                            linkedList.remove(topThread);
                            linkedList.add(0, topThread);
                        }
                    }
                    // A report is made when any thread was over its own limit, or when the average
                    // exceeded the overall max for the current mode.
                    if (!linkedList.isEmpty() || (exceptionCollectState.isBackground && averageSpeed > exceptionCollectState.settings.backgroundMaxSpeed) || (!exceptionCollectState.isBackground && averageSpeed > exceptionCollectState.settings.foregroundMaxSpeed)) {
                        k0 apmConfig = ApmConfigs.config;
                        System.currentTimeMillis();
                        apmConfig.getClass();
                        String reason = "";
                        // The reason is built from the listed thread names, joined, with
                        // "#apm_max_background" or "#apm_max_foreground" appended when the overall
                        // max was also exceeded. With no listed threads, the tag alone is used.
                        if (linkedList.isEmpty()) {
                            if (exceptionCollectState.isBackground && averageSpeed > exceptionCollectState.settings.backgroundMaxSpeed) {
                                reason = "apm_max_background";
                            } else if (!exceptionCollectState.isBackground && averageSpeed > exceptionCollectState.settings.foregroundMaxSpeed) {
                                reason = "apm_max_foreground";
                            }
                        } else {
                            reason = SdkMonitorUtils.join((String[]) linkedList.toArray(new String[0]));
                            if (exceptionCollectState.isBackground && averageSpeed > exceptionCollectState.settings.backgroundMaxSpeed) {
                                reason = androidx.compose.foundation.lazy.layout.n.n(reason, "#apm_max_background");
                            } else if (!exceptionCollectState.isBackground && averageSpeed > exceptionCollectState.settings.foregroundMaxSpeed) {
                                reason = androidx.compose.foundation.lazy.layout.n.n(reason, "#apm_max_foreground");
                            }
                        }
                        CopyOnWriteArrayList copyOnWriteArrayList = exceptionCollectState.exceptionThreads;
                        boolean background = exceptionCollectState.isBackground;
                        // threads is a new ArrayList copied from the shared list, so a later reset
                        // of the state does not change the dispatched report.
                        ExceptionReport exceptionReport = new ExceptionReport();
                        exceptionReport.averageSpeed = averageSpeed;
                        exceptionReport.maxSpeed = maxSpeed;
                        exceptionReport.reason = reason;
                        exceptionReport.isBackground = background;
                        exceptionReport.threads = new ArrayList(copyOnWriteArrayList);
                        ResultDispatcher.dispatch(exceptionReport);
                    }
                    // Reset happens whether or not a report was sent. The holder then restores its
                    // lastCount under its own lock.
                    exceptionCollectState.reset();
                    ApmTaskManagerHolder apmTaskManagerHolder = (ApmTaskManagerHolder) exceptionCollectState.taskManagerHolder;
                    synchronized (apmTaskManagerHolder) {
                        apmTaskManagerHolder.updateValue(apmTaskManagerHolder.lastCount);
                    }
                    return;
                }
                // Before the window ends, a tick under threshold drops the pending samples, and a
                // tick over threshold dumps the threads.
                if (!isOverThreshold) {
                    exceptionCollectState.log("not over process threshold");
                    exceptionCollectState.pendingSamples.clear();
                    return;
                }
                exceptionCollectState.dumpThreads();
                return;
            case 6:
                // Disk usage check: runs a full scan at most once per day, tracked by a timestamp
                // in shared preferences, and always reschedules the next check.
                long diskStartMillis = System.currentTimeMillis();
                if (SdkMonitorUtils.isDebugMode()) {
                    ApmLogger.info("APM-Disk", "startCollect:");
                }
                SharedPreferences sharedPreferences = SdkMonitorUtils.application.getSharedPreferences("monitor_config", 0);
                // A missing preference reads as 0, so the first run on a device always passes the
                // one-day test.
                long lastCheckMillis = sharedPreferences != null ? sharedPreferences.getLong("check_disk_last_time", 0) : 0;
                long sinceLastCheckMillis = System.currentTimeMillis() - lastCheckMillis;
                if (SdkMonitorUtils.isDebugMode()) {
                    ApmLogger.info("APM-Disk", "durationMs:" + sinceLastCheckMillis);
                }
                // 86400000 ms is one day; runs less than a day after the last check skip the scan.
                if (sinceLastCheckMillis >= 86400000) {
                    DiskCacheScanner diskCacheScanner = DiskCacheScanner.instance;
                    DiskConfig diskConfig = ((DiskCheckState) this.target).config;
                    CollectResult diskReport = null;
                    // The scanner is a singleton. A null config or a failed earlier init gives no
                    // report, but the timestamp below is still written.
                    if (diskConfig != null && !diskCacheScanner.initFailed) {
                        diskCacheScanner.config = diskConfig;
                        // Directory paths are resolved once per process. An exception marks the
                        // scanner as failed so later runs skip scanning, while this run goes on
                        // with the paths set so far.
                        if (!diskCacheScanner.initialized) {
                            diskCacheScanner.initialized = true;
                            Context appContext = SdkMonitorUtils.application;
                            try {
                                appContext.getPackageName();
                                diskCacheScanner.filesDirPath = appContext.getFilesDir().getParent();
                                diskCacheScanner.cacheDirPath = appContext.getCacheDir().getAbsolutePath();
                                String externalFilesPath = null;
                                try {
                                    // The external files directory can be absent. The failure is
                                    // swallowed and the path stays null, so the external listing
                                    // below is skipped.
                                    externalFilesPath = appContext.getExternalFilesDir((String) null).getParentFile().getAbsolutePath();
                                } catch (Exception ignored) {
                                }
                                diskCacheScanner.externalFilesDirPath = externalFilesPath;
                                File externalCacheDir = appContext.getExternalCacheDir();
                                if (externalCacheDir != null) {
                                    diskCacheScanner.externalCacheDirPath = externalCacheDir.getAbsolutePath();
                                }
                            } catch (Exception initError) {
                                diskCacheScanner.initFailed = true;
                            }
                        }
                        // Ignored, custom and compliance paths are rebuilt from the config on
                        // every run, so config changes apply without re-initialising the scanner.
                        diskCacheScanner.ignoredPaths = diskCacheScanner.toPathList(diskConfig.ignoredRelativePaths);
                        diskCacheScanner.customPaths = diskCacheScanner.toPathList(diskConfig.customRelativePaths);
                        diskCacheScanner.compliancePaths = diskCacheScanner.toPathList(diskConfig.complianceRelativePaths);
                        ArrayList diskInfoNodes = new ArrayList();
                        String filesDirPath = diskCacheScanner.filesDirPath;
                        // Collects nodes for each top-level entry of the internal data directory;
                        // a missing or empty directory adds nothing.
                        File[] filesDirFiles = new File(filesDirPath).listFiles();
                        if (!(filesDirFiles == null || filesDirFiles.length == 0)) {
                            for (File child : filesDirFiles) {
                                diskCacheScanner.collectFiles(child, diskInfoNodes);
                            }
                        }
                        String externalFilesDirPath = diskCacheScanner.externalFilesDirPath;
                        File[] externalFiles = externalFilesDirPath != null ? new File(externalFilesDirPath).listFiles() : null;
                        if (!(externalFiles == null || externalFiles.length == 0)) {
                            for (File child : externalFiles) {
                                diskCacheScanner.collectFiles(child, diskInfoNodes);
                            }
                        }
                        ArrayList removedNodes = new ArrayList();
                        Iterator nodeIterator = diskInfoNodes.iterator();
                        while (true) {
                            if (!nodeIterator.hasNext()) {
                                break;
                            }
                            DiskInfoNode diskInfoNode = (DiskInfoNode) nodeIterator.next();
                            Iterator childIterator = diskInfoNode.children.iterator();
                            while (true) {
                                if (childIterator.hasNext()) {
                                    if (((DiskInfoNode) childIterator.next()).keep) {
                                        break;
                                    }
                                } else {
                                    removedNodes.remove(diskInfoNode);
                                    break;
                                }
                            }
                        }
                        diskInfoNodes.removeAll(removedNodes);
                        if (SdkMonitorUtils.isDebugMode()) {
                            Iterator debugIterator = diskInfoNodes.iterator();
                            while (debugIterator.hasNext()) {
                                ApmLogger.info("APM-Disk", "diskInfoNodes:" + ((DiskInfoNode) debugIterator.next()).describe());
                            }
                        }
                        // Three bounded collectors keep the largest files, the exceptional
                        // directories and the outdated items, sized by the config's report counts.
                        c0_2 fileTopK = new c0_2(diskCacheScanner.config.reportMaxTopCount);
                        c0_2 dirTopK = new c0_2(diskCacheScanner.config.reportExceptionDirMaxCount);
                        c0_2 outdatedTopK = new c0_2(diskCacheScanner.config.reportMaxOutdatedCount);
                        ArrayList rootPaths = new ArrayList();
                        rootPaths.add(diskCacheScanner.filesDirPath);
                        rootPaths.add(diskCacheScanner.cacheDirPath);
                        // The internal data directory is scanned with the internal files and cache
                        // roots. The external directory is then scanned into the same collectors
                        // with the external roots, and mergeScanResult adds each result into the
                        // scanner's size totals.
                        diskCacheScanner.mergeScanResult(diskCacheScanner.scanDir(diskCacheScanner.filesDirPath, fileTopK, dirTopK, outdatedTopK, rootPaths));
                        rootPaths.clear();
                        rootPaths.add(diskCacheScanner.externalCacheDirPath);
                        rootPaths.add(diskCacheScanner.externalFilesDirPath);
                        diskCacheScanner.mergeScanResult(diskCacheScanner.scanDir(diskCacheScanner.externalFilesDirPath, fileTopK, dirTopK, outdatedTopK, rootPaths));
                        if (SdkMonitorUtils.isDebugMode()) {
                            Iterator fileIterator = fileTopK.o().iterator();
                            while (fileIterator.hasNext()) {
                                ApmLogger.info("APM-Disk", "fileListTopK:" + ((DiskTopKItem) fileIterator.next()).describe());
                            }
                            Iterator dirIterator = dirTopK.o().iterator();
                            while (dirIterator.hasNext()) {
                                ApmLogger.info("APM-Disk", "dirListTopK:" + ((DiskTopKItem) dirIterator.next()).describe());
                            }
                            Iterator outdatedIterator = outdatedTopK.o().iterator();
                            while (outdatedIterator.hasNext()) {
                                ApmLogger.info("APM-Disk", "outdatedListTopK:" + ((DiskTopKItem) outdatedIterator.next()).describe());
                            }
                            ApmLogger.info("APM-Disk", "insideDataSize:" + diskCacheScanner.insideDataSize + " outsideDataSize:" + diskCacheScanner.outsideDataSize + " insideCacheSize:" + diskCacheScanner.insideCacheSize + " outsideCacheSize:" + diskCacheScanner.outsideCacheSize);
                        }
                        // Configured custom paths are added as extra nodes. Missing or ignored
                        // paths are skipped; a file adds its length, and a directory adds its
                        // recursive size with keep set.
                        if (!SdkMonitorUtils.isEmptyList(diskCacheScanner.customPaths)) {
                            Iterator customIterator = diskCacheScanner.customPaths.iterator();
                            while (customIterator.hasNext()) {
                                File file = new File((String) customIterator.next());
                                if (file.exists() && !diskCacheScanner.isIgnored(file)) {
                                    if (file.isFile()) {
                                        long fileLength = file.length();
                                        DiskInfoNode customFileNode = new DiskInfoNode(diskCacheScanner);
                                        customFileNode.keep = false;
                                        customFileNode.path = file.getAbsolutePath();
                                        customFileNode.size = fileLength;
                                        customFileNode.kind = "custom";
                                        diskInfoNodes.add(customFileNode);
                                    } else {
                                        DiskInfoNode customDirNode = new DiskInfoNode(diskCacheScanner);
                                        customDirNode.keep = true;
                                        customDirNode.kind = "custom";
                                        customDirNode.path = file.getAbsolutePath();
                                        customDirNode.size = DiskCacheScanner.getDirSize(file);
                                        diskInfoNodes.add(customDirNode);
                                    }
                                }
                            }
                        }
                        try {
                            long dataSize = diskCacheScanner.insideDataSize + diskCacheScanner.outsideDataSize;
                            long cacheSize = diskCacheScanner.insideCacheSize + diskCacheScanner.outsideCacheSize;
                            // Total space adds the data and system partitions, while free space
                            // counts only the data partition.
                            long totalSpace = Environment.getDataDirectory().getTotalSpace() + Environment.getRootDirectory().getTotalSpace();
                            long freeSpace = Environment.getDataDirectory().getFreeSpace();
                            // sizes are capped at 16 GiB
                            long clampedDataSize = Math.min(dataSize, 17179869184L);
                            long clampedCacheSize = Math.min(cacheSize, 17179869184L);
                            // A negative data size gives no report.
                            if (clampedDataSize >= 0) {
                                Pair storageInfo = DiskCacheScanner.getStorageInfo();
                                long appUsage = diskCacheScanner.getAppUsage();
                                if (SdkMonitorUtils.isDebugMode()) {
                                    ApmLogger.info("APM-Disk", "appUsage:" + appUsage);
                                }
                                long appBytes = ((Long) storageInfo.first).longValue();
                                long dataBytes = ((Long) storageInfo.second).longValue();
                                // Share of app usage in total space, rounded to 4 decimal places
                                // with mode 4 (ROUND_HALF_UP). 1000000000 bytes out of 64000000000
                                // gives 0.015625, stored as 0.0156. A total space of 0 throws
                                // ArithmeticException, which the catch below turns into no report.
                                float usageRatio = (float) new BigDecimal(appUsage).divide(new BigDecimal(totalSpace), 4, 4).doubleValue();
                                JSONArray fileTopKJson = DiskCacheScanner.toJsonArray(fileTopK);
                                JSONArray dirTopKJson = DiskCacheScanner.toJsonArray(dirTopK);
                                JSONArray outdatedTopKJson = DiskCacheScanner.toJsonArray(outdatedTopK);
                                // Top nodes are built from the collected nodes against the clamped
                                // data size.
                                JSONArray buildTopNodes = diskCacheScanner.buildTopNodes(clampedDataSize, diskInfoNodes);
                                DiskReport builtReport = new DiskReport();
                                builtReport.reportFlags = 262144;
                                builtReport.dataSize = dataSize;
                                builtReport.cacheSize = clampedCacheSize;
                                builtReport.totalSpace = totalSpace;
                                builtReport.freeSpace = freeSpace;
                                builtReport.appUsage = appUsage;
                                builtReport.appBytes = appBytes;
                                builtReport.dataBytes = dataBytes;
                                builtReport.appUsageRatio = (double) usageRatio;
                                builtReport.fileTopK = fileTopKJson;
                                builtReport.dirTopK = dirTopKJson;
                                builtReport.outdatedTopK = outdatedTopKJson;
                                builtReport.topNodes = buildTopNodes;
                                diskReport = builtReport;
                            }
                        } catch (Throwable throwable2) {
                            // Any failure while sizing or building is logged, and diskReport stays
                            // null.
                            Log.e("APM-Disk", "error", throwable2);
                        }
                    }
                    if (SdkMonitorUtils.isDebugMode() && diskReport != null) {
                        ApmLogger.info("APM-Disk", "durationMs:" + diskReport.toJson());
                    }
                    if (diskReport != null) {
                        ResultDispatcher.dispatch(diskReport);
                    }
                    // The timestamp is saved after every scan attempt, with or without a report,
                    // so a failing scan is retried only after another day. commit writes it
                    // synchronously.
                    sharedPreferences.edit().putLong("check_disk_last_time", System.currentTimeMillis()).commit();
                }
                // The next check is scheduled on every run, including runs that skipped the scan.
                TaskScheduler.getManager(AsyncTaskManagerType.LIGHT_WEIGHT).schedule(((DiskCheckState) this.target).diskTask);
                if (SdkMonitorUtils.isDebugMode()) {
                    ApmLogger.info("APM-Disk", "collect end and cost time:" + (System.currentTimeMillis() - diskStartMillis));
                    return;
                }
                return;
            case 7:
                // File-descriptor check: counts this process's open descriptors and reports the
                // count, together with the full descriptor list when the count is at or above the
                // configured limit.
                FdCheckState fdCheckState = (FdCheckState) this.target;
                if (fdCheckState.config != null) {
                    DeviceStateProvider deviceStateProvider = (DeviceStateProvider) ServiceLoader2.getService(DeviceStateProvider.class);
                    boolean appForeground = deviceStateProvider != null ? ((ActivityLifecycleTracker) deviceStateProvider).foreground : false;
                    int myPid = android.os.Process.myPid();
                    int fdCount = 0;
                    try {
                        // Counts entries in this process's /proc fd directory. Any failure,
                        // including a null listing, leaves the count at 0.
                        fdCount = new File("/proc/" + myPid + "/fd").listFiles().length;
                    } catch (Exception ignored) {
                    }
                    // A count of 0 (unreadable) or one at or above maxFdCount asks the IFdCheck
                    // service for the descriptor list. The service is looked up once and cached in
                    // the state. Without the service nothing is reported on this path.
                    if (fdCount <= 0 || fdCount >= fdCheckState.config.maxFdCount) {
                        if (fdCheckState.fdCheck == null) {
                            fdCheckState.fdCheck = (IFdCheck) ServiceRegistry.getService(IFdCheck.class);
                        }
                        IFdCheck iFdCheck = fdCheckState.fdCheck;
                        if (iFdCheck != null) {
                            List<String> fdList = iFdCheck.getFdList();
                            ResultDispatcher.dispatch(new FdCheckReport(fdCount, fdList, appForeground));
                            return;
                        }
                        return;
                    }
                    // Under the limit, only the count and the foreground flag are reported, with a
                    // null list.
                    ResultDispatcher.dispatch(new FdCheckReport(fdCount, (List<String>) null, appForeground));
                    return;
                }
                return;
            case 8:
                // Nothing happens until a device id exists; the retry relies on this task's next
                // tick, 1000 ms later by its constructor.
                if (TextUtils.isEmpty(SdkMonitorUtils.getDeviceId())) {
                    ApmLogger.info("APM-Config", "DeviceId not ready. try again later.");
                    return;
                }
                // The initial config is loaded only while none is set. Later ticks only log and
                // schedule configTask.
                if (((ConfigState) this.target).config == null) {
                    if (SdkMonitorUtils.isDebugMode()) {
                        ApmLogger.info("APM-Config", "DeviceId ready. initConfig with device_id=" + SdkMonitorUtils.getDeviceId());
                    }
                    ConfigState configState = (ConfigState) this.target;
                    if (configState.configManager == null) {
                        // The config manager is looked up once and cached; if it is unavailable,
                        // no config is loaded on this tick.
                        configState.configManager = (IConfigManager) ServiceRegistry.getService(IConfigManager.class);
                    }
                    IConfigManager iConfigManager = configState.configManager;
                    if (iConfigManager != null) {
                        String queryConfig = iConfigManager.queryConfig();
                        if (SdkMonitorUtils.isDebugMode()) {
                            ApmLogger.info("APM-Config", "initConfig:" + queryConfig);
                        }
                        try {
                            // An empty answer is skipped, and malformed JSON is swallowed by the
                            // catch, so config stays null and the load is tried again on the next
                            // tick.
                            if (!TextUtils.isEmpty(queryConfig)) {
                                configState.parseConfig(new JSONObject(queryConfig), true);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } else if (SdkMonitorUtils.isDebugMode()) {
                    ApmLogger.info("APM-Config", "config is ready");
                }
                // configTask is scheduled on every tick that gets past the device-id check.
                TaskScheduler.getManager(AsyncTaskManagerType.LIGHT_WEIGHT).schedule(((ConfigState) this.target).configTask);
                return;
            default:
                // Memory collection: gathers process PSS, Java heap use, system memory and virtual
                // size into one report, dispatches it when upload is enabled, and logs timing in
                // debug mode.
                DrawBehindLambda drawBehindLambda = (DrawBehindLambda) this.target;
                long memoryStartMillis = System.currentTimeMillis();
                MemoryStatReader memoryStatReader = ProcFileReader.memoryStatReader;
                MemoryCollectConfig memoryCollectConfig = (MemoryCollectConfig) drawBehindLambda.config;
                Debug.MemoryInfo memoryInfo = null;
                Context context = SdkMonitorUtils.application;
                if (context != null) {
                    try {
                        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                        if (activityManager != null) {
                            // Reads memory info for this process only. A missing context, service
                            // or a failure leaves memoryInfo null, which skips the report.
                            memoryInfo = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()})[0];
                        }
                    } catch (Exception ignored) {
                    }
                }
                CollectResult memoryResult = null;
                if (memoryInfo != null) {
                    // PSS figures arrive in kilobytes and are converted to bytes by multiplying by
                    // 1024. A negative dalvik value skips the report.
                    long dalvikPss = memoryInfo.dalvikPss * 1024L;
                    if (dalvikPss >= 0) {
                        DeviceStateProvider stateProvider = (DeviceStateProvider) ServiceLoader2.getService(DeviceStateProvider.class);
                        // Java heap in use is total minus free. Its share of the max heap is
                        // rounded to 4 places half-up, so 96 MB used of 256 MB gives 0.375. A
                        // non-positive use gives -1.
                        long javaUsed = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
                        double javaUsageRate;
                        if (javaUsed > 0) {
                            javaUsageRate = new BigDecimal(javaUsed).divide(new BigDecimal(Runtime.getRuntime().maxMemory()), 4, 4).doubleValue();
                        } else {
                            javaUsageRate = -1.0d;
                        }
                        long memFree = memoryStatReader.getMemFree();
                        long memCached = memoryStatReader.getMemCached();
                        long memTotal = memoryStatReader.getMemTotal();
                        long memAvailable = memoryStatReader.getMemAvailable();
                        // isBackground is the inverse of the lifecycle tracker's foreground flag.
                        boolean isBackground = !((ActivityLifecycleTracker) stateProvider).foreground;
                        long nativePss = memoryInfo.nativePss * 1024L;
                        long totalPss = memoryInfo.getTotalPss() * 1024L;
                        // Graphics memory comes from a stat string in kilobytes; a missing or
                        // unparsable value becomes -1.
                        String memoryStat = memoryInfo.getMemoryStat("summary.graphics");
                        long graphics;
                        if (!TextUtils.isEmpty(memoryStat)) {
                            try {
                                graphics = Integer.parseInt(memoryStat) * 1024L;
                            } catch (Exception graphicsError) {
                                ApmLogger.error("APM-Memory", "getGraphics", graphicsError);
                                graphicsError.printStackTrace();
                                graphics = -1L;
                            }
                        } else {
                            graphics = -1L;
                        }
                        String statusPath = Strings.concat(android.os.Process.myPid(), "/proc/", "/status");
                        long vmSizeKb;
                        readVmSize:
                        {
                            try {
                                // Takes the first number on the VmSize line. If no such line is
                                // found, it falls back to the first number on the line at index
                                // 12. Any failure, or no number found, leaves -1.
                                String[] statusLines = ProcFileReader.readFile(statusPath).trim().split("\n");
                                for (String statusLine : statusLines) {
                                    if (statusLine.startsWith("VmSize")) {
                                        Matcher matcher = Pattern.compile("\\d+").matcher(statusLine);
                                        if (matcher.find()) {
                                            vmSizeKb = Long.parseLong(matcher.group());
                                            break readVmSize;
                                        }
                                    }
                                }
                                // otherwise take the number on line 12
                                if (statusLines.length > 12) {
                                    Matcher matcher = Pattern.compile("\\d+").matcher(statusLines[12]);
                                    if (matcher.find()) {
                                        vmSizeKb = Long.parseLong(matcher.group());
                                        break readVmSize;
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            vmSizeKb = -1L;
                        }
                        // Kilobytes to bytes; a non-positive result, including the -1 marker times
                        // 1024, is stored as -1.
                        long vmSizeBytes = vmSizeKb * 1024L;
                        long vss = vmSizeBytes > 0L ? vmSizeBytes : -1L;
                        // Configured rates of 0.5 or below are replaced by 0.8; a configured 0.4
                        // uses 0.8, while 0.9 is kept.
                        double javaTopRate = memoryCollectConfig.javaTopRate > 0.5 ? memoryCollectConfig.javaTopRate : 0.8d;
                        MemoryReport memoryReport = new MemoryReport();
                        memoryReport.memFree = memFree;
                        memoryReport.memCached = memCached;
                        memoryReport.memTotal = memTotal;
                        memoryReport.memAvailable = memAvailable;
                        memoryReport.isBackground = isBackground;
                        memoryReport.nativePss = nativePss;
                        memoryReport.totalPss = totalPss;
                        memoryReport.javaUsed = javaUsed;
                        memoryReport.dalvikPss = dalvikPss;
                        memoryReport.graphics = graphics;
                        memoryReport.vss = vss;
                        memoryReport.javaUsageRate = javaUsageRate;
                        // Flags the heap as near its top when usage exceeds the rate; the -1
                        // marker never sets it.
                        memoryReport.reachedJavaTop = javaUsageRate > javaTopRate;
                        memoryResult = memoryReport;
                    }
                }
                if (memoryResult == null) {
                    if (SdkMonitorUtils.isDebugMode()) {
                        ApmLogger.info("APM-Memory", "collectWithConfig return is null");
                    }
                } else {
                    if (SdkMonitorUtils.isDebugMode()) {
                        ApmLogger.info("APM-Memory", "collect[isUploadEnable=" + ((MemoryCollectConfig) drawBehindLambda.config).uploadEnabled + " cost=" + (System.currentTimeMillis() - memoryStartMillis) + "]: " + memoryResult.toJson().toString());
                    }
                    // The report is always built and logged, but it is dispatched only when upload
                    // is enabled.
                    if (((MemoryCollectConfig) drawBehindLambda.config).uploadEnabled) {
                        ResultDispatcher.dispatch(memoryResult);
                    }
                    ((MemoryCollectConfig) drawBehindLambda.config).getClass();
                    CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) drawBehindLambda.listeners;
                    if (listeners != null && listeners.size() > 0) {
                        // failures while notifying listeners are ignored
                        try {
                            Iterator listenerIterator = ((CopyOnWriteArrayList) drawBehindLambda.listeners).iterator();
                            if (listenerIterator.hasNext()) {
                                if (listenerIterator.next() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                return;
        }
    }

    /**
     * CPU usage judgement task with a caller-chosen first delay and repeat interval.
     */
    public SlardarCollectTask(CpuUsageState cpuUsageState, long delayMs, long intervalMs) {
        super(delayMs, intervalMs);
        this.taskType = 4;
        this.target = cpuUsageState;
    }

    /**
     * Send-timing task: the first run has no delay and runs repeat every 30000 ms, and each run
     * decides on its own whether to send.
     */
    public SlardarCollectTask(ListBase listBase) {
        super(0L, 30000L);
        this.taskType = 0;
        this.target = listBase;
    }

    /**
     * Config task: the first run comes after 500 ms and runs repeat every 1000 ms, which also
     * serves as the retry while the device id is missing.
     */
    public SlardarCollectTask(ConfigState configState) {
        super(500L, 1000L);
        this.taskType = 8;
        this.target = configState;
    }

    /**
     * Exception collection task: the first run has no delay and runs repeat every 1000 ms, so one
     * usage sample is added per second.
     */
    public SlardarCollectTask(ExceptionCollectState exceptionCollectState) {
        super(0L, 1000L);
        this.taskType = 5;
        this.target = exceptionCollectState;
    }

    /**
     * Flush task: the first run comes after 300000 ms (5 minutes) and runs repeat at the same
     * interval.
     */
    public SlardarCollectTask(FlushTask flushTask) {
        super(300000L, 300000L);
        this.taskType = 2;
        this.target = flushTask;
    }

    /**
     * Weed-out task: the first run has no delay and runs repeat every 14400000 ms (4 hours).
     */
    public SlardarCollectTask(DiskWeedOutState diskWeedOutState) {
        super(0L, 14400000L);
        this.taskType = 1;
        this.target = diskWeedOutState;
    }

    /**
     * Disk check task using ScheduledTask's default timing. Each run schedules diskTask as its
     * follow-up.
     */
    public SlardarCollectTask(DiskCheckState diskCheckState) {
        super();
        this.taskType = 6;
        this.target = diskCheckState;
    }

    /**
     * CPU sampling task: the first run comes after 30000 ms and runs repeat every 30000 ms. The
     * branch also reschedules itself through CpuCollectState.
     */
    public SlardarCollectTask(CpuCollectState cpuCollectState) {
        super(30000L, 30000L);
        this.taskType = 3;
        this.target = cpuCollectState;
    }
}
