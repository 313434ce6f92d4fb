/*
 * Turns a remote JSON settings document into per-module config objects and pushes them into the
 * running monitors. A ConfigParser is built with a target holder and an integer type, and
 * parseConfig switches on that type. Each branch reads one subtree, mostly under
 * "performance_modules", and stores a freshly built config object on the target. It then hands the
 * same object to the module's static state, such as the disk, FD, CPU, fluency, memory and event
 * reporters. Each parse builds a new config from scratch, so a key absent from the JSON reverts to
 * its default rather than keeping an earlier value.
 */
package app.monitor.settings;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import alloc.JavaAllocMonitor;

import assistlog.WatsonAssistLog;

import apm.AppHolder;
import base.BlockListenerRegistry;

import ch.CpuMonitors;

import coil.util.n;

import collect.RefreshConfigTask;

import com.bytedance.apm6.util.timetask.AsyncTaskManagerType;
import com.bytedance.monitor.collector.v;
import com.bytedance.monitor.util.thread.AsyncTaskType;

import apmconfig.ApmSettings;
import cpu.CpuConfig;

import cpucollect.CpuCacheStore;
import cpucollect.CpuCollectState;
import cpucollect.CpuSampleConfig;
import cpucollect.CpuTask;
import cpucollect.PendingCpuTasks;

import cpuexception.ConfigManager;

import disk.config.DiskConfig;

import diskcheck.DiskCheckState;

import app.result.ResultDispatcher;

import app.cache.MemoryCacheHolder;

import teldafen.FdConfig;

import fdcheck.FdCheckState;

import apm.config.FluencyConfig;

import app.compose.utils.ComposeHelpers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.ApmLogger;

import memory.MemoryConfigHolder;

import memorycollect.MemoryCollectConfig;

import memorymonitor.MemoryMonitorHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.report.EventReporter;

import reportconfig.SlardarConfigManager;

import slardar.SlardarHandlerConfig;

import slardarreport.SlardarReporter;

import tasks.NamedTask;
import tasks.TaskExecutor;

import timetask.TimeTaskManagers;

import app.monitor.util.SdkMonitorUtils;

import apm.ApmInstance;

import watsoncheck.ProcessCheckHolder;

public final class ConfigParser {
    /**
     * Selects which branch of parseConfig runs, and so fixes the concrete type target must have: 0
     * EventSettingsHolder, 1 ServiceInfo, 2 DebugTitleBarUpdater, 3 ActiveStreamBuilder, 4
     * SmoothConfigHolder, 5 JavaAllocHolder, 6 MemoryConfigHolder, and any other value
     * TncRegionAdapter.
     */
    public final int configType;
    /**
     * Holder that receives the parsed config; a holder of the wrong type for configType makes the
     * cast in the matching branch throw ClassCastException.
     */
    public final Object target;

    public ConfigParser(Object target, int configType) {
        this.configType = configType;
        this.target = target;
    }

    /**
     * Nothing is returned; results land on target and in the module singletons. Types 1 and 4 and
     * the default branch tolerate a null data, while types 0, 2, 3, 5 and 6 call
     * data.optJSONObject directly and so throw NullPointerException on null.
     */
    public final void parseConfig(JSONObject data) {
        switch (configType) {
            /**
             * 0: 事件 E统计相关配置
             */
            case 0:
                parseCustomEventSettings(data);
            break;

            /**
             * 2： Disk 模块配置解析
             */
            case 2:
                parseDiskConfig(data);
            break;

            /**
             * 3：FD 模块配置解析
             */
            case 3:
                parseFdConfig(data);
            break;

            /**
             * 1: Cpu 模块配置解析
             */
            case 1:
                parseCPUModuleConfig(data);
            break;

            /**
             * 4: Fluency 模块配置(帧率、卡顿) 解析
             */
            case 4:
                parseSmoothConfig(data);
            break;

            /**
             * 5： JavaAlloc 模块配置解析
             */
            case 5:
                parseAllocConfig(data);
            break;

            /**
             * 6: 内存数据采集相关配置
             */
            case 6:
                parseMemoryConfig(data);
            break;


            /**
             * 默认： 通用配置项(上报地址、日志清理等)
             */
            default:
                if (data != null) {

                    // Each level of general, then the api settings object, then report_setting is
                    // looked up with optJSONObject and null-guarded, so a missing level at any
                    // depth skips the whole report setup and leaves target untouched.
                    JSONObject generalObject = data.optJSONObject("general");

                    JSONObject apiSettingsObject = generalObject == null ? null : generalObject.optJSONObject("slardar_api_settings");

                    JSONObject reportSettingsObject = apiSettingsObject == null ? null : apiSettingsObject.optJSONObject("report_setting");

                    if (reportSettingsObject != null) {
                        JSONArray uploadHostArray = reportSettingsObject.optJSONArray("hosts");
                        // parseHostList keeps only hostnames; an empty result means no URL is
                        // built below.
                        List<String> hostList = parseHostList(uploadHostArray);

                        ArrayList<String> reportUrlList = new ArrayList<>();
                        String slardarExceptionUrl = null;
                        String slardarTraceUrl = null;
                        if (!SdkMonitorUtils.isEmptyList(hostList)) {
                            // Every host contributes a batch URL, in array order, but the
                            // exception and trace URLs come from the first host only, because the
                            // null checks make later hosts skip them. With two hosts,
                            // reportUrlList gets two entries and each single-URL list gets one.
                            for (String host : hostList) {
                                reportUrlList.add("https://" + host + "/monitor/collect/batch/");
                                if (slardarExceptionUrl == null) {
                                    slardarExceptionUrl = ComposeHelpers.concatThreeStrings("https://", host, "/monitor/collect/c/exception");
                                }
                                if (slardarTraceUrl == null) {
                                    slardarTraceUrl = ComposeHelpers.concatThreeStrings("https://", host, "/monitor/collect/c/trace_collect");
                                }
                            }
                        }

                        // enable_encrypt defaults to true when absent, unlike the int flags in
                        // this class, which default to off.
                        boolean encrypt = reportSettingsObject.optBoolean("enable_encrypt", true);
                        // Both values use -1 as the absent default and are then scaled, so a
                        // missing key yields -1024 and -1000 rather than -1. Example:
                        // apm6_once_max_size_kb 500 becomes 512000 and apm6_uploading_interval 30
                        // becomes 30000.
                        long perReportMaxSize = reportSettingsObject.optLong("apm6_once_max_size_kb", -1) * 1024;
                        long reportIntervalMs = reportSettingsObject.optLong("apm6_uploading_interval", -1) * 1000;

                        // Only the exact int 1 enables internal exception reporting; a missing
                        // general object or key gives 0, hence false.
                        boolean reportException = (generalObject == null ? 0 : generalObject.optInt("enable_report_internal_exception", 0)) == 1;
                        SlardarHandlerConfig config = new SlardarHandlerConfig();
                        config.enableEncrypt = true;
                        config.reportInternalException = true;
                        // The URL lists are assigned only when non-empty, so an empty or unusable
                        // hosts array leaves those fields as a new config object has them.
                        if (!SdkMonitorUtils.isEmptyList(reportUrlList)) {
                            config.configUrlList = reportUrlList;
                        }
                        if (!TextUtils.isEmpty(slardarExceptionUrl)) {
                            config.exceptionUrlList = new ArrayList<>();
                            config.exceptionUrlList.add(slardarExceptionUrl);
                        }

                        if (!TextUtils.isEmpty(slardarTraceUrl)) {
                            config.traceUrlList = new ArrayList<>();
                            config.traceUrlList.add(slardarTraceUrl);
                        }

                        config.maxReportSize = perReportMaxSize;
                        config.enableEncrypt = encrypt;
                        config.reportInterval = reportIntervalMs;
                        config.reportInternalException = reportException;
                        // The daily cap comes from a separate JSON already held on target, not
                        // from data. When that field is null, maxSizeOfDay keeps its initial
                        // value; when it is present but lacks max_size_mb_today, the cap becomes
                        // -1.
                        JSONObject jsonObject = ((TncRegionAdapter) target).todaySizeControl;
                        if (jsonObject != null) {
                            int max = jsonObject.optInt("max_size_mb_today", -1);
                            config.maxSizeOfDay = max;
                        }
                        // compress_type defaults to 2 when absent.
                        config.compressType = reportSettingsObject.optInt("compress_type", 2);

                        // Cleanup limits apply only when a cleanup object exists; within it,
                        // missing keys fall back to 80 and 5.
                        JSONObject cleanUpObject = generalObject != null ? generalObject.optJSONObject("cleanup") : null;
                        if (cleanUpObject != null) {
                            int cleanMinSize = cleanUpObject.optInt("log_max_size_mb", 80);
                            int cleanOutTime = cleanUpObject.optInt("log_reserve_days", 5);
                            config.cleanMinSize = cleanMinSize;
                            config.cleanOutTime = cleanOutTime;
                        }

                        ((TncRegionAdapter)target).slardarConfig = config;
                        // The debug log reads the config back from target, so it shows exactly
                        // what was stored.
                        if (SdkMonitorUtils.isDebugMode()) {
                            ApmLogger.debug("APM-Config", "received reportSetting=" + reportSettingsObject);
                            ApmLogger.debug("APM-Config", "parsed SlardarHandlerConfig=" + ((TncRegionAdapter) target).slardarConfig);
                        }

                        // Besides the config object, the reporter's static flag and exception URL
                        // are updated directly. The URL is replaced only when a host produced one,
                        // so an empty host list keeps the previous URL.
                        SlardarReporter.enableReportInternalException = reportException;
                        if (!TextUtils.isEmpty(slardarExceptionUrl)) {
                            SlardarReporter.exceptionUrl = slardarExceptionUrl;
                        }

                        //记录上报参数
                        SlardarConfigManager configManager = SlardarConfigManager.instance;
                        // The config is pushed to the manager singleton after target holds it, so
                        // both refer to the same instance.
                        configManager.updateConfig(((TncRegionAdapter) target).slardarConfig);
                    }
                }
            break;
        }
    }

    /**
     * 解析 memory 相关配置
     *
     */
    private void parseMemoryConfig(JSONObject data) {
        // Reads performance_modules.memory; a missing object at either level returns with target
        // unchanged.
        JSONObject performanceModuleObject = data.optJSONObject("performance_modules");
        if (performanceModuleObject != null) {
            JSONObject memoryObject = performanceModuleObject.optJSONObject("memory");
            if (memoryObject != null) {
                // Defaults are 120 for the interval and 0.8 for the rate, with upload off unless
                // enable_upload is exactly 1.
                long collectInternal = memoryObject.optLong("collect_interval", 120);
                double topRate = memoryObject.optDouble("reach_top_memory_rate", 0.8);
                boolean enableUpload = memoryObject.optInt("enable_upload", 0) == 1;
                // The collect switch is inverted: reportEnable is true unless close_memory_collect
                // is exactly 1, so a missing key leaves it on.
                boolean enableCollect = memoryObject.optInt("close_memory_collect") != 1;
                MemoryCollectConfig config = new MemoryCollectConfig();
                // A zero or negative interval falls back to 120; for example collect_interval -5
                // gives collectFrequency 120.
                if (collectInternal <= 0) {
                    config.collectFrequency = 120L;
                } else {
                    config.collectFrequency = collectInternal;
                }
                config.phoneMemoryThreshold = topRate;
                config.reportEnable = enableCollect;
                config.enableUpload = enableUpload;
                ((MemoryConfigHolder)target).config = config;
                if (SdkMonitorUtils.isDebugMode()) {
                    ApmLogger.debug("APM-Config", "parsed MemoryConfig=" + ((MemoryConfigHolder)target).config);
                }
                // The config stored on target is read back and passed to the monitor held in
                // MemoryMonitorHolder, so the monitor receives the same instance target holds.
                com.bytedance.apm6.consumer.slardar.send.c memoryMonitor = MemoryMonitorHolder.monitor;
                MemoryCollectConfig memoryConfig = ((MemoryConfigHolder)target).config;
                if (memoryConfig != null) {
                    Application application = AppHolder.application;
                }
                memoryMonitor.i(memoryConfig);
            }
        }
    }

    private void parseAllocConfig(JSONObject data) {
        // Reads the allocation switch from performance_modules.memory; a missing object at either
        // level returns with target unchanged.
        JSONObject performanceModuleObject = data.optJSONObject("performance_modules");
        if (performanceModuleObject != null) {
            JSONObject javaAlloc = performanceModuleObject.optJSONObject("memory");
            if (javaAlloc != null) {
                // The flag becomes true only for the exact int 1; a missing key or any other
                // number gives false.
                boolean enable = javaAlloc.optInt("enable_alloc_collect", 0) == 1;
                javaAlloc.optInt("enable_alloc_upload", 0);
                javaAlloc.optInt("alloc_collect_per_thousand_alloc", 0);
                javaAlloc.optInt("alloc_dump_per_thousand_collect", 0);
                javaAlloc.optInt("alloc_threshold_alloc_frequency", 0);
                javaAlloc.optLong("alloc_threshold_alloc_size", 0);
                n config = new n();
                config.a = enable;
                ((JavaAllocHolder)target).config = config;
                if (SdkMonitorUtils.isDebugMode()) {
                    ApmLogger.debug("APM-Config", "parsed JavaAllocConfig=" + ((JavaAllocHolder)target).config);
                }
                // The config is installed on the allocation monitor only when non-null; since it
                // was assigned just above, the monitor receives this call's config.
                JavaAllocMonitor javaAllocMonitor = com.bytedance.apm6.java_alloc.a_2.a;
                n allocConfig = ((JavaAllocHolder)target).config;
                if (allocConfig != null) {
                    javaAllocMonitor.config = allocConfig;
                }
            }
        }
    }

    /**
     * Builds the fluency config on target, then maps its block monitor mode to an internal mode
     * and queues refresh tasks so registered collectors pick up the new mode.
     */
    private void parseSmoothConfig(JSONObject data) {
        JSONObject jsonObject = null;

        if (data != null) {
            try {
                // A missing performance_modules object makes the chained optJSONObject throw
                // NullPointerException; the catch turns that into null, so the method does nothing
                // and target keeps its previous config.
                jsonObject = data.optJSONObject("performance_modules").optJSONObject("smooth");
            } catch (Throwable throwable) {
                jsonObject = null;
            }
        }

        if (jsonObject != null) {

            ((SmoothConfigHolder) target).smoothConfig = new FluencyConfig();

            // Stack sampling, trace, GFX, FPS upload and block upload default to off (0). Block
            // stack dumping and the serious-block, slow-method and drop upload flags default to on
            // (1).
            boolean enableStackSampling = jsonObject.optInt("enable_stack_sampling",
                    0) == 1;
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).enableStackSampling = enableStackSampling;

            boolean enableTrace = jsonObject.optInt("enable_trace",
                    0) == 1;
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).enableTrace = enableTrace;

            long atraceTag = jsonObject.optLong("atrace_tag",
                    0L);
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).atraceTag = atraceTag;

            boolean blockDumpStackEnable = jsonObject.optInt("block_dump_stack_enable",
                    1) == 1;
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).blockDumpStackEnable = blockDumpStackEnable;

            boolean enableGFXMonitor = jsonObject.optInt("enable_gfx_monitor",
                    0) == 1;
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).enableGfxMonitor = enableGFXMonitor;

            int belvaRenMode = jsonObject.optInt("block_monitor_mode",
                    1001);
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).belvaRenMode = belvaRenMode;

            boolean seriousBlockEnableUpload = jsonObject.optInt("serious_block_enable_upload",
                    1) == 1;
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).seriousBlockEnableUpload = seriousBlockEnableUpload;

            // Threshold defaults are 4000 for serious blocks, 2500 for blocks and 1000 for the
            // slow-method drop.
            long seriousBlockThreshold = jsonObject.optLong("serious_block_threshold",
                    4000L);
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).seriousBlockThreshold = seriousBlockThreshold;

            boolean slowMethodEnableUpload = jsonObject.optInt("slow_method_enable_upload",
                    1) == 1;
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).slowMethodEnableUpload = slowMethodEnableUpload;

            boolean dropEnableUpload = jsonObject.optInt("drop_enable_upload",
                    1) == 1;
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).dropEnableUpload = dropEnableUpload;

            boolean iFpsEnableUpload = jsonObject.optInt("enable_upload",
                0) == 1;
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).fpsEnableUpload = iFpsEnableUpload;

            long blockThreshold = jsonObject.optLong("block_threshold",
                2500L);
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).blockThreshold = blockThreshold;

            long slowMethodDropThreshold = jsonObject.optLong("drop_threshold",
                1000L);
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).slowMethodDropThreshold = slowMethodDropThreshold;

            boolean iblockEnableUpload = jsonObject.optInt("block_enable_upload",
                    0) == 1;
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).blockEnableUpload = iblockEnableUpload;

            // Unlike its siblings, this switch is read as a JSON boolean with default true, so an
            // int 0 in the JSON is not a boolean and still yields true.
            boolean dropSlowMethodSwitch = jsonObject.optBoolean("drop_slow_method_switch",
                true);
            ((FluencyConfig) ((SmoothConfigHolder) target).smoothConfig).dropSlowMethodSwitch = dropSlowMethodSwitch;

            jsonObject.optJSONObject("scene_enable_upload");

            // The config is read back from target before propagation, so everything below uses the
            // instance just stored.
            FluencyConfig fluencyConfig = (FluencyConfig) ((SmoothConfigHolder) target).smoothConfig;
            if (fluencyConfig != null) {
                com.bytedance.apm.block.d_2.a();
                v.b().d = true;
                com.bytedance.apm.block.d_2 belvaRen = com.bytedance.apm.block.d_2.a();
                int monitorMode = fluencyConfig.belvaRenMode;
                // 将 block_monitor_mode 映射为内部检测模式
                int mode;
                // Example: the default 1001 gives mode 0, 11 gives 2, 101 gives 3, and any other
                // value, such as 42, falls through to 1.
                if (monitorMode == 11) {
                    mode = 2;
                } else if (monitorMode == 101) {
                    mode = 3;
                } else if (monitorMode == 1001) {
                    mode = 0;
                } else {
                    mode = 1;
                }
                belvaRen.a = mode;

                // 通知各采集器刷新配置
                v collector = v.b();
                // Each non-null registered monitor gets a named lightweight RefreshConfigTask
                // carrying the new mode, submitted on that monitor's own executor; monitors with
                // no executor get no task. Iterating a CopyOnWriteArrayList walks a snapshot, so
                // monitors added meanwhile cause no ConcurrentModificationException.
                int blockMode = belvaRen.a;
                if (collector.d) {
                    for (com.bytedance.monitor.collector.b monitor : (CopyOnWriteArrayList<com.bytedance.monitor.collector.b>) collector.a) {
                        if (monitor != null) {
                            RefreshConfigTask refreshTask = new RefreshConfigTask(monitor, blockMode, 2);
                            NamedTask task = new NamedTask("refreshConfig", AsyncTaskType.LIGHT_WEIGHT, refreshTask);
                            TaskExecutor executor = monitor.d;
                            if (executor != null) {
                                executor.submit(task);
                            }
                        }
                    }
                }
                synchronized (BlockListenerRegistry.class) {
                    for (com.bytedance.apm.block.b listener : (ArrayList<com.bytedance.apm.block.b>) BlockListenerRegistry.listeners) {
                    }
                }
                // The slow-method drop threshold and switch are handed on last, after the refresh
                // tasks are queued.
                com.bytedance.apm.block.c.a(fluencyConfig.slowMethodDropThreshold, fluencyConfig.dropSlowMethodSwitch);
            }
        }
    }

    /**
     * Builds the CPU sampling config and the CPU exception config on target. It then flushes
     * pending CPU tasks, starts sampling at most once when allowed, and pushes the exception
     * config to its manager.
     */
    private void parseCPUModuleConfig(JSONObject data) {
        /**
         * cpu配置解析
         * performance_modules.cpu
         */
        if (data == null) {
            // A null document leaves both CPU configs on target as they were and also skips all
            // the syncing below.
            return;
        }
        JSONObject cpuJson = null;
        try {
            // As in the fluency branch, a missing performance_modules object throws inside the
            // chain and is caught to null.
            cpuJson = data.optJSONObject("performance_modules").optJSONObject("cpu");
        } catch (Throwable e) {
            cpuJson = null;
        }
        // Inside this block both configs are rebuilt from fixed defaults, so absent keys reset
        // rather than keep earlier values. When no cpu object exists, the previous configs on
        // target stay in place, yet the sync after this block still runs with them.
        if (cpuJson != null) {
            // 设置默认cpu配置
            ((ServiceInfo) target).cpuConfig = new CpuConfig();
            ((CpuConfig)((ServiceInfo) target).cpuConfig).enableUpload = false;
            ((CpuConfig)((ServiceInfo) target).cpuConfig).enableCollectAllProcess = false;
            ((CpuConfig)((ServiceInfo) target).cpuConfig).frontCollectInterval = 120L;
            ((CpuConfig)((ServiceInfo) target).cpuConfig).backCollectInterval = 600L;
            ((CpuConfig)((ServiceInfo) target).cpuConfig).monitorInterval = 1200L;
            ((CpuConfig)((ServiceInfo) target).cpuConfig).frontThreadCollectInterval = 120L;
            ((CpuConfig)((ServiceInfo) target).cpuConfig).backThreadCollectInterval = 600L;

            ((CpuConfig)((ServiceInfo) target).cpuConfig).enableUpload =
                    cpuJson.optInt("enable_upload", 0) == 1;
            ((CpuConfig)((ServiceInfo) target).cpuConfig).enableCollectAllProcess =
                    cpuJson.optInt("enable_collect_all_process", 0) == 1;

            // Each interval overrides its default only when positive: front_collect_interval 0 or
            // -3 keeps 120, while 60 replaces it. The back, monitor and both thread intervals
            // follow the same rule.
            long frontInterval = cpuJson.optLong("front_collect_interval", 0);
            if (frontInterval > 0) {
                ((CpuConfig)((ServiceInfo) target).cpuConfig).frontCollectInterval = frontInterval;
            }
            long backInterval = cpuJson.optLong("back_collect_interval", 0);
            if (backInterval > 0) {
                ((CpuConfig)((ServiceInfo) target).cpuConfig).backCollectInterval = backInterval;
            }

            long monitorInterval = cpuJson.optLong("monitor_interval", 0);
            if (monitorInterval > 0) {
                ((CpuConfig)((ServiceInfo) target).cpuConfig).monitorInterval = monitorInterval;
            }

            //线程采集频率
            long frontThreadInterval = cpuJson.optLong("front_thread_collect_interval", 0);
            if (frontThreadInterval > 0) {
                ((CpuConfig)((ServiceInfo) target).cpuConfig).frontThreadCollectInterval = frontThreadInterval;
            }

            long backThreadInterval = cpuJson.optLong("back_thread_collect_interval", 0);
            if (backThreadInterval > 0) {
                ((CpuConfig)((ServiceInfo) target).cpuConfig).backThreadCollectInterval = backThreadInterval;
            }

            //初始化CPU异常检测配置
            ((ServiceInfo) target).cpuJankConfig = new ApmSettings();
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionSwitch = false;
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .mainThreadCollectEnabled = false;
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionProcessBackMaxSpeed = 3.0D;
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionProcessForeMaxSpeed = 6.0D;
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionThreadMaxUsage = 0.05D;
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionCollectAllProcess = false;
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionThreadStackEnabled = true;
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionNativeThreadEnabled = false;

            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionSwitch = cpuJson.optInt("exception_switch", 0) == 1;

            // Speed and usage limits use the same positive-only rule: a missing key reads as 0 and
            // keeps the default of 3.0 back, 6.0 fore or 0.05 thread usage.
            double exceptionBackMaxSpeed = cpuJson.optDouble("exception_process_back_max_speed", 0);
            if (exceptionBackMaxSpeed > 0) {
                ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                        .exceptionProcessBackMaxSpeed = exceptionBackMaxSpeed;
            }

            double exceptionForeMaxSpeed = cpuJson.optDouble("exception_process_fore_max_speed", 0);
            if (exceptionForeMaxSpeed > 0) {
                ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                        .exceptionProcessForeMaxSpeed = exceptionForeMaxSpeed;
            }

            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .mainThreadCollectEnabled = cpuJson.optInt("main_thread_collect_enabled", 0) == 1;
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionCollectAllProcess = cpuJson.optInt("exception_collect_all_process", 0) == 1;
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionThreadStackEnabled = cpuJson.optInt("exception_thread_stack_enabled", 1) == 1;

            // Of the exception flags set just above, only exception_thread_stack_enabled defaults
            // to 1, so it stays on when absent.
            double exceptionThreadMaxSpeed = cpuJson.optDouble("exception_thread_max_usage", 0);
            if (exceptionThreadMaxSpeed > 0) {
                ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                        .exceptionThreadMaxUsage = exceptionThreadMaxSpeed;
            }

            // The per-thread map keeps only entries whose value is positive; zero, negative or
            // non-numeric values read as 0 and are dropped. Example: {"a":0.1,"b":0} yields only a
            // mapped to 0.1. A missing object still yields an empty map, never null.
            JSONObject exceptionThreadMaxSpeedJsonObj = cpuJson.optJSONObject("exception_thread_max_usage_map");
            HashMap<String, Double> exceptionThreadMaxSpeedMap = new HashMap<>();
            if (exceptionThreadMaxSpeedJsonObj != null) {
                Iterator keys = exceptionThreadMaxSpeedJsonObj.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    double value = exceptionThreadMaxSpeedJsonObj.optDouble(key, 0);
                    if (value > 0) {
                        exceptionThreadMaxSpeedMap.put(key, value);
                    }
                }
            }
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionThreadMaxUsageMap = exceptionThreadMaxSpeedMap;

            // Both detect intervals default to 30 and, unlike the intervals above, are stored as
            // given, so 0 or a negative value is kept unchanged.
            int processDetectInterval = cpuJson.optInt("process_detect_interval", 30);
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .processDetectInterval = processDetectInterval;

            int threadDetectInterval = cpuJson.optInt("thread_detect_interval", 30);
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .threadDetectInterval = threadDetectInterval;

            //前台异常场景阈值
            JSONObject exceptionForeMaxSpeedSceneJson = cpuJson.optJSONObject("exception_fore_max_speed_scene");
            // Foreground scene thresholds use the same positive-only filter and give an empty map
            // when the object is missing.
            HashMap<String, Double> exceptionForeMaxSpeedSceneMap = new HashMap<>();
            if (exceptionForeMaxSpeedSceneJson != null) {
                Iterator keys = exceptionForeMaxSpeedSceneJson.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    double value = exceptionForeMaxSpeedSceneJson.optDouble(key, 0);
                    if (value > 0) {
                        exceptionForeMaxSpeedSceneMap.put(key, value);
                    }
                }
            }
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionForeMaxSpeedScene = exceptionForeMaxSpeedSceneMap;

            //后台异常场景阈值
            JSONObject exceptionBackMaxSpeedSceneJson = cpuJson.optJSONObject("exception_back_max_speed_scene");
            // Background scene thresholds are filtered the same way.
            HashMap<String, Double> exceptionBackMaxSpeedSceneMap = new HashMap<>();
            if (exceptionBackMaxSpeedSceneJson != null) {
                Iterator keys = exceptionBackMaxSpeedSceneJson.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    double value = exceptionBackMaxSpeedSceneJson.optDouble(key, 0);
                    if (value > 0) {
                        exceptionBackMaxSpeedSceneMap.put(key, value);
                    }
                }
            }
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionBackMaxSpeedScene = exceptionBackMaxSpeedSceneMap;

            //native线程采样
            boolean exceptionNativeThread = cpuJson.optBoolean("exception_native_thread_enabled", false);
            ((ApmSettings) ((ServiceInfo) target).cpuJankConfig)
                    .exceptionNativeThreadEnabled = exceptionNativeThread;
        }
        // Logged even when no cpu object was present, in which case it prints whatever target held
        // before, possibly null.
        ApmLogger.debug("APM-CPU", ((ServiceInfo) target).cpuConfig
                + " " + ((ServiceInfo) target).cpuJankConfig);
        //将配置同步到CpuSample模块
        CpuMonitors monitors = CpuSampleConfig.monitors;
        // Syncing needs a non-null CpuConfig. Tasks queued in PendingCpuTasks are dispatched in
        // list order and the list is cleared, both under the lock on PendingCpuTasks.class.
        CpuConfig cpuConfig = (CpuConfig) ((ServiceInfo) target).cpuConfig;
        if (cpuConfig != null) {
            synchronized (PendingCpuTasks.class) {
                List<CpuTask> pendingTasks = PendingCpuTasks.pending;
                if (!pendingTasks.isEmpty()) {
                    for (CpuTask task : pendingTasks) {
                        ResultDispatcher.dispatch(task);
                    }
                    PendingCpuTasks.pending.clear();
                }
            }
            Log.i("APM-CPU", "config: " + cpuConfig);
            // Sampling starts only if upload is enabled and this is the main process or
            // all-process collection is on. For example, a secondary process with
            // enable_collect_all_process 0 starts nothing even with upload on.
            if ((AppHolder.isMainProcess() || cpuConfig.enableCollectAllProcess) && cpuConfig.enableUpload) {
                CpuCollectState collectState = (CpuCollectState) monitors.sampler;
                // compareAndSet lets startup run once for this sampler. On later parses it fails,
                // so collectState.config keeps the first CpuConfig and later values do not reach
                // it here.
                if (collectState.started.compareAndSet(false, true)) {
                    collectState.config = cpuConfig;
                    // The collect task is created lazily and reused, then scheduled on the CPU
                    // time-task manager.
                    if (collectState.collectTask == null) {
                        collectState.collectTask = new com.bytedance.apm6.consumer.slardar.send.h_2(collectState);
                    }
                    if (collectState.collectTask != null) {
                        TimeTaskManagers.get(AsyncTaskManagerType.CPU).schedule(collectState.collectTask);
                    }
                    // Any Throwable while starting the assist detector is swallowed, so it cannot
                    // abort the cache setup or the exception config push that follow.
                    try {
                        ApmInstance watsonAssist = collectState.watsonAssist;
                        String message = "start, obj:" + watsonAssist;
                        if (WatsonAssistLog.enabled) {
                            Log.d("watson_assist", message);
                        }
                        ProcessCheckHolder checker = (ProcessCheckHolder) watsonAssist.detector;
                        // The started flag only moves from false to true; an already started
                        // checker is left alone.
                        if (!checker.started) {
                            checker.started = true;
                        }
                    } catch (Throwable e) {
                    }
                }
                CpuCacheStore cacheStore = (CpuCacheStore) monitors.exceptionDetector;
                // The exception cache store is likewise initialised once: its three caches are
                // created and the config is captured only on the first qualifying parse.
                if (cacheStore.initialized.compareAndSet(false, true)) {
                    cacheStore.processCache = new HashMap<>();
                    cacheStore.threadCache = new HashMap<>();
                    cacheStore.sceneCache = new HashMap<>();
                    cacheStore.config = cpuConfig;
                }
            }
        }
        //将配置同步到CpuJankDetect模块
        ConfigManager.instance.updateConfig((ApmSettings) ((ServiceInfo) target).cpuJankConfig);
    }

    private void parseFdConfig(JSONObject data) {
        // Reads performance_modules.fd; a missing object at either level leaves target and the FD
        // check state unchanged.
        JSONObject performanceModulesObj = data.optJSONObject("performance_modules");
        if (SdkMonitorUtils.isDebugMode()) {
            ApmLogger.debug("APM-FD", "parseConfig:" + performanceModulesObj);
        }
        if (performanceModulesObj != null) {
            JSONObject fdJsonObj = performanceModulesObj.optJSONObject("fd");
            if (fdJsonObj != null) {
                if (SdkMonitorUtils.isDebugMode()) {
                    ApmLogger.debug("APM-FD", "parseConfig:" + fdJsonObj);
                }
                boolean upload = fdJsonObj.optInt("enable_upload", 0) == 1;
                // fd_count_threshold is read as an int, with default 800, and widened to long.
                final long fdCountThreshold = fdJsonObj.optInt("fd_count_threshold", 800);
                // collect_interval is multiplied by 60000, so the default 10 gives 600000. Any
                // value of 0 or below ends under 10 and is replaced by 600000; for example -2
                // gives -120000 and then 600000.
                long interval = fdJsonObj.optLong("collect_interval", 10) * 60 * 1000;
                if (interval < 10) {
                    interval = 10 * 60 * 1000;
                }

                // A new FdConfig is built on every parse, stored on target and then pushed to the
                // FD check singleton.
                FdConfig config = new FdConfig();
                config.fdCountThreshold = fdCountThreshold;
                config.collectIntervalTime = interval;
                config.enableUpload = upload;
                if (SdkMonitorUtils.isDebugMode()) {
                    ApmLogger.debug("APM-FD", "parseConfig:" + config);
                }

                ((ActiveStreamBuilder) target).fdConfig = config;
                FdCheckState.instance.updateConfig(config);
            }
        }
    }

    private void parseDiskConfig(JSONObject data) {
        // Reads performance_modules.disk; a missing object at either level leaves target and the
        // disk check state unchanged.
        JSONObject performanceModulesObj = data.optJSONObject("performance_modules");
        if (performanceModulesObj != null) {
            JSONObject diskJsonObj = performanceModulesObj.optJSONObject("disk");
            if (diskJsonObj != null) {
                if (SdkMonitorUtils.isDebugMode()) {
                    ApmLogger.debug("APM-Disk", "parseConfig:" + diskJsonObj);
                }
                DiskConfig config = new DiskConfig();
                boolean upload = diskJsonObj.optInt("enable_upload", 0) == 1;
                // The two size thresholds are scaled by 1024 twice using long arithmetic, so large
                // inputs do not overflow int: dump_threshold 5 gives 5242880, and 4096 gives
                // 4294967296. Zero or absent keeps the value a new DiskConfig starts with.
                if (diskJsonObj.optInt("dump_threshold") > 0) {
                    final long diskThreshold = diskJsonObj.optInt("dump_threshold") * 1024L * 1024;
                    config.diskThreshold = diskThreshold;
                }

                if (diskJsonObj.optInt("abnormal_folder_size") > 0) {
                    final long folderThreshold = diskJsonObj.optInt("abnormal_folder_size") * 1024L * 1024;
                    config.folderThreshold = folderThreshold;
                }

                // abnormal_file_size is scaled by 1024 (default 100 gives 102400) and, unlike the
                // thresholds above, has no positivity check, so 0 stores 0.
                int filesThreshold = diskJsonObj.optInt("abnormal_file_size", 100);
                config.fileThreshold = filesThreshold * 1024L;

                // dump_top_count applies only when positive. The three counts below default to 50,
                // 20 and 50 and accept any value.
                if (diskJsonObj.optInt("dump_top_count") > 0) {
                    int topCount = diskJsonObj.optInt("dump_top_count");
                    config.topCount = topCount;
                }

                int outTimeCount = diskJsonObj.optInt("dump_outdated_count", 50);
                config.outdatedCount = outTimeCount;

                int topFileCount = diskJsonObj.optInt("dump_top_file_count", 20);
                config.largestFileCount = topFileCount;

                int dirMaxCount = diskJsonObj.optInt("dump_exception_dir_count", 50);
                config.exceptionDirMaxCount = dirMaxCount;

                // outdated_days is multiplied out to milliseconds with long arithmetic, so 7 gives
                // 604800000; zero or absent keeps the initial value.
                if (diskJsonObj.optInt("outdated_days") > 0) {
                    final long outdatedInterval = diskJsonObj.optInt("outdated_days") * 24L * 60 * 60 * 1000;
                    config.outdatedInterval = outdatedInterval;
                }

                config.customizePathList = com.bytedance.apm6.hub.e.t("disk_customed_paths", diskJsonObj);

                config.ignoredPathList = com.bytedance.apm6.hub.e.s("ignored_relative_paths", diskJsonObj);

                //已经备案的路径
                config.complianceRelativePaths = com.bytedance.apm6.hub.e.s("compliance_relative_paths", diskJsonObj);

                config.enableUpload = upload;

                ((DebugTitleBarUpdater) target).config = config;
                if (SdkMonitorUtils.isDebugMode()) {
                    ApmLogger.debug("APM-Disk", "parseConfig:" + diskJsonObj);
                }
                // The config read back from target is pushed to the disk check singleton, so both
                // hold the same instance.
                DiskCheckState.instance.updateConfig(((DebugTitleBarUpdater) target).config);
            }
        }
    }

    /**
     * 解析自定义事件设置
     *
     * @param data 远程的config协议
     */
    private void parseCustomEventSettings(JSONObject data) {
        // A missing custom_event_settings object returns early and leaves target's previous event
        // config in place.
        JSONObject jsonObject = data.optJSONObject("custom_event_settings");
        if (jsonObject == null) {
            return;
        }

        HashSet<String> serviceList = new HashSet<>();
        // Every key of allow_service_name is accepted whatever its value, while allow_log_type
        // admits a key only when its value is exactly 1. So {"x":0} allows service x but not log
        // type x. The sets drop duplicate keys.
        JSONObject allowServiceObj = jsonObject.optJSONObject("allow_service_name");
        if (allowServiceObj != null) {
            Iterator<String> it = allowServiceObj.keys();
            while (it.hasNext()) {
                String numKey = it.next();
                serviceList.add(numKey);
            }
        }
        HashSet<String> eventList = new HashSet<>();
        JSONObject allowEventObj = jsonObject.optJSONObject("allow_log_type");
        if (allowEventObj != null) {
            Iterator<String> it = allowEventObj.keys();
            while (it.hasNext()) {
                String numKey = it.next();
                int num = allowEventObj.optInt(numKey);
                if (num == 1) {
                    eventList.add(numKey);
                }
            }
        }

        // A new holder replaces the old one on target and is then handed to EventReporter, so each
        // parse fully replaces both allow lists.
        MemoryCacheHolder memoryCacheHolder = new MemoryCacheHolder(6);
        memoryCacheHolder.enableServiceList = serviceList;
        memoryCacheHolder.enableEventList = eventList;
        ((EventSettingsHolder) target).config = memoryCacheHolder;
        if (SdkMonitorUtils.isDebugMode()) {
            ApmLogger.debug("APM-Config", "received customEventSettings=" + jsonObject);
            ApmLogger.debug("APM-Config", "parsed CommonEventConfig=" + ((EventSettingsHolder) target).config);
        }

        EventReporter.updateConfig(((EventSettingsHolder) target).config);
    }

    /**
     * Extracts hostnames from the URL strings in the array. A null or empty array gives an empty
     * list. A JSON error or malformed URL on any entry discards the hosts already collected, logs
     * the error and returns an empty list.
     */
    private List<String> parseHostList(JSONArray hostJSONArray) {
        if (hostJSONArray != null) {
            try {
                if (hostJSONArray.length() <= 0) {
                    return Collections.emptyList();
                }
                List<String> hostList = new ArrayList<>(2);
                            for (int i = 0, length = hostJSONArray.length(); i < length; i++) {
                                String serverUrl = hostJSONArray.getString(i);
                                URL url = new URL(serverUrl);
                                String host = url.getHost();
                                // A host is kept only if it has a dot after its first character,
                                // so a URL whose host is localhost, or a host starting with a dot,
                                // is dropped.
                                if (!TextUtils.isEmpty(host) && host.indexOf('.') > 0) {
                                    hostList.add(host);
                                }
                            }
                            return hostList;
            } catch (JSONException e) {
                ApmLogger.error("APM-Setting", "parse setting host json exception", e);
            } catch (MalformedURLException e) {
                ApmLogger.error("APM-Setting", "parse setting host malformedurl exception", e);
            }
        }
        return Collections.emptyList();
    }

}
