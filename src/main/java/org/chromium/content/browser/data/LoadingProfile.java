/*
 * Collects one webview's page-loading data into a root JSON object made of named sections, and
 * hands that data out as JSON strings or reports. setTiming installs the info, top-level and
 * create-webview sections, while sendData receives string values with a type code, converts them
 * through putTypedValue and creates the other sections in root on first use. Top-level values sent
 * with isStartForward are held in pendingTiming and merged into topLevelTiming by
 * flushPendingTiming before any output that includes that section. onNewNavigation empties the
 * per-page sections, and every method that reads or changes the sections, except setTiming, locks
 * on the static LOCK shared by all instances.
 */
package org.chromium.content.browser.data;

import TT_J.TT_N;

import java.util.Iterator;

import org.chromium.base.ChromiumStartupRecorder;
import org.json.JSONObject;

import wellenex.Log2;
import wellenex.WebViewSdkProxy;

public final class LoadingProfile {
    /**
     * Static, so one lock serializes sendData, filterData, toJsonString and onNewNavigation across
     * every LoadingProfile instance.
     */
    public static final Object LOCK = new Object();

    /**
     * Holds each section under its report key; the fields below point at the same objects, which
     * is why sections are emptied in place rather than replaced.
     */
    public final JSONObject root;

    public JSONObject webviewInfo;
    public JSONObject topLevelTiming;
    public JSONObject createWebviewTiming;
    public JSONObject mainResourceTiming;
    public JSONObject renderTiming;
    public JSONObject jsTimingList;
    public JSONObject renderBlockingRequestList;
    /**
     * Top-level values sent with isStartForward wait here until flushPendingTiming copies them
     * into topLevelTiming.
     */
    public JSONObject pendingTiming;

    /**
     * A value of 0 makes toJsonString and filterData return "{}" without reading any section.
     */
    public long nativePtr;
    /**
     * 0 before any navigation, 1 after the first, 2 after any later one.
     */
    public int navigationState = 0;

    public LoadingProfile(long ptr) {
        root = new JSONObject();
        nativePtr = ptr;
    }

    /**
     * Derives startup durations by subtracting recorded times, for example a firstFrameTime of
     * 1500 minus an SDK init time of 1000 gives an app_start_to_preinit of 500. It does nothing
     * unless WebEngineReportConfig enables it, and any failure is logged rather than thrown.
     */
    public static void reportStartEngine() {
        final boolean enableReportStartEngineCaller = WebViewSdkProxy.getBooleanConfig("data_enable_report_start_engine_caller", false);
        if (!WebEngineReportConfig.enableReportStartWebEngine) {
            return;
        }
        try {
            JSONObject reportData = new JSONObject();
            long appStartToPreinit = ChromiumStartupRecorder.firstFrameTime - WebViewSdkProxy.getInitSdkTime();
            long enginePreinitDuration = ChromiumStartupRecorder.loadFinishTime - ChromiumStartupRecorder.firstFrameTime;
            long appStartToEngine = ChromiumStartupRecorder.renderStartTime - WebViewSdkProxy.getInitSdkTime();
            long startEngineDuration = ChromiumStartupRecorder.nativeInitTime - ChromiumStartupRecorder.renderStartTime;
            long dependenciesInitDuration = ChromiumStartupRecorder.idleTime - ChromiumStartupRecorder.readyTime;
            // These array entries are reported as durations directly, without subtraction.
            long displayManagerInitDuration = ChromiumStartupRecorder.timestamps[2];
            long tasksFlushDuration = ChromiumStartupRecorder.timestamps[3];
            long createUiTaskExecutorDuration = ChromiumStartupRecorder.timestamps[1];
            boolean hasCreatedWebViewBefore = WebViewSdkProxy.hasCreatedWebViewBefore();
            reportData.put("app_start_to_preinit", appStartToPreinit);
            reportData.put("engine_preinit_duration", enginePreinitDuration);
            reportData.put("app_start_to_engine", appStartToEngine);
            reportData.put("start_engine_duration", startEngineDuration);
            reportData.put("dependencies_init_duration", dependenciesInitDuration);
            reportData.put("has_create_webview_before", hasCreatedWebViewBefore);
            reportData.put("display_manager_init_duration", displayManagerInitDuration);
            reportData.put("tasks_flush_duration", tasksFlushDuration);
            reportData.put("create_ui_task_executor_duration", createUiTaskExecutorDuration);
            // The filtered stack trace is attached only when this separate config switch is on.
            if (enableReportStartEngineCaller) {
                String caller = ChromiumStartupRecorder.getFilteredStackTrace();
                reportData.put("start_engine_caller", caller);
            }
            WebViewSdkProxy.reportLoadingData(reportData);
        } catch (Throwable ignore) {
            Log2.log("TT_WEBVIEW_LoadingProfile");
        }
    }

    public static LoadingProfile create(long nativePtr) {
        return new LoadingProfile(nativePtr);
    }

    /**
     * Returns only the webviewInfo keys plus tick_render_view_init, which is copied from
     * topLevelTiming's tick_render_process_ready.
     */
    public final String toJsonString() {
        if (nativePtr == 0) {
            return "{}";
        }
        JSONObject json = new JSONObject();
        synchronized (LOCK) {
            try {
                mergeInto(json, webviewInfo);
                try {
                    // If topLevelTiming lacks that key, the value is left out and the rest of the
                    // output is still returned.
                    json.put("tick_render_view_init", topLevelTiming.getLong("tick_render_process_ready"));
                } catch (Throwable ignore) {
                }
                String jsonString = json.toString();
                return jsonString;
            } catch (Throwable e) {
                Log2.log("TT_WEBVIEW_LoadingProfile");
            }
        }
        return "{}";
    }

    /**
     * Copies the pending keys into topLevelTiming, overwriting keys with the same name, and then
     * empties pendingTiming in place so that the same values are not merged twice.
     */
    public final void flushPendingTiming() {
        if (pendingTiming == null || pendingTiming.length() == 0) {
            return;
        }
        mergeInto(topLevelTiming, pendingTiming);
        clearObject(pendingTiming);
    }

    public final void clearNativePtr() {
        nativePtr = 0;
    }

    /**
     * Only a call in state 0 returns early without clearing, so the first page keeps whatever was
     * recorded before it started. From state 1 the state moves to 2, and in state 2 no case
     * matches, so the state stays 2. Both of these go on to clear the per-page sections.
     */
    public final void onNewNavigation() {
        synchronized (LOCK) {
            try {
                switch (navigationState) {
                    case 0 /* NAV_STATUS_NO_NAVIGATION */:
                    navigationState = 1;
                    webviewInfo.put("flag_first_navigation", true);
                    return;
                    case 1 /* NAV_STATUS_FIRST_NAVIGATION */:
                    navigationState = 2;
                    webviewInfo.put("flag_first_navigation", false);
                    break;
                }
                // Emptying the objects in place keeps root and the fields pointing at the same
                // instances, so values recorded for the next page appear in root again.
                clearObject(pendingTiming);
                clearObject(mainResourceTiming);
                clearObject(renderTiming);
                clearObject(jsTimingList);
                clearObject(renderBlockingRequestList);
            } catch (Throwable e) {
                Log2.log("TT_WEBVIEW_LoadingProfile");
            }
        }
    }

    /**
     * Stores one value in the section chosen by section. Section numbers without a case store
     * nothing but still reach the reporting check below.
     */
    public final void sendData(int section, String key, String value, int valueType, boolean isStartForward) {
        synchronized (LOCK) {
            try {
                switch (section) {
                    case 0 /* SECTION_WELLENEX_INFO */:
                    putTypedValue(webviewInfo, key, value, valueType);
                    break;
                    case 1 /* SECTION_TOP_LEVEL_TIMING */:
                    // Start-forward timings are held aside until the next flush so they reach
                    // topLevelTiming only at output time.
                    if (isStartForward) {
                        if (pendingTiming == null) {
                            pendingTiming = new JSONObject();
                        }
                        putTypedValue(pendingTiming, key, value, valueType);
                    } else {
                        putTypedValue(topLevelTiming, key, value, valueType);
                    }
                    break;
                    case 3 /* SECTION_MAIN_RESOURCE_TIMING */:
                    // Sections 3 to 6 are created on their first value and put into root at that
                    // point, so root has no such key before then.
                    if (mainResourceTiming == null) {
                        mainResourceTiming = new JSONObject();
                        root.put("main_resource_timing", mainResourceTiming);
                    }
                    putTypedValue(mainResourceTiming, key, value, valueType);
                    break;
                    case 4 /* SECTION_JS_TIMING_LIST */:
                    if (jsTimingList == null) {
                        jsTimingList = new JSONObject();
                        root.put("js_timing_list", jsTimingList);
                    }
                    putTypedValue(jsTimingList, key, value, valueType);
                    break;
                    case 5 /* SECTION_RENDER_BLOCKING_REQUEST_LIST */:
                    if (renderBlockingRequestList == null) {
                        renderBlockingRequestList = new JSONObject();
                        root.put("render_blocking_request_list", renderBlockingRequestList);
                    }
                    putTypedValue(renderBlockingRequestList, key, value, valueType);
                    break;
                    case 6 /* SECTION_RENDER_TIMING */:
                    if (renderTiming == null) {
                        renderTiming = new JSONObject();
                        root.put("render_timing", renderTiming);
                    }
                    putTypedValue(renderTiming, key, value, valueType);
                    break;
                }

                // The check matches the key alone, in any section, against the configured moment
                // (default "tick_tti"). Each time that key is sent, a new report is built.
                final boolean isLoadingDataReportingMoment = LoadingReportConfig.enableReportLoadingData
                        && LoadingReportConfig.loadingDataReportingMoment.equals(key);
                if (isLoadingDataReportingMoment) {
                    flushPendingTiming();

                    JSONObject reportData = new JSONObject();
                    reportData.put("top_level_timing", topLevelTiming);
                    reportData.put("wellenex_info", webviewInfo);
                    reportData.put("render_timing", renderTiming);

                    // Creation timing is added only for the first webview, as recorded by
                    // flag_first_webview in webviewInfo; a missing flag counts as false.
                    if (LoadingReportConfig.enableReportCreateWebviewTiming
                            && webviewInfo.optBoolean("flag_first_webview", false)) {
                        reportData.put("create_webview_timing", createWebviewTiming);
                    }
                    if (LoadingReportConfig.enableReportMainResourceTiming) {
                        reportData.put("main_resource_timing", mainResourceTiming);
                    }
                    if (LoadingReportConfig.enableReportJsTimingList) {
                        reportData.put("js_timing_list", jsTimingList);
                    }
                    if (LoadingReportConfig.enableReportRenderBlockingRequestList) {
                        reportData.put("render_blocking_request_list", renderBlockingRequestList);
                    }

                    WebViewSdkProxy.reportLoadingData(reportData);
                }
            } catch (Throwable e) {
                Log2.log("TT_WEBVIEW_LoadingProfile");
            }
        }
    }

    /**
     * Before building the output, this writes two values read from native code and the pause flag
     * into webviewInfo. A null or empty filter returns the whole root. Otherwise only the sections
     * whose keys the filter has are returned, and the filter's values are never read.
     */
    public final String filterData(JSONObject filter, boolean isPause) {
        if (nativePtr == 0) {
            return "{}";
        }
        synchronized (LOCK) {
            try {
                assert nativePtr != 0;
                int flagRenderProcessType = TT_N.IJ(17, nativePtr);
                webviewInfo.put("flag_render_process_type", flagRenderProcessType);
                assert nativePtr != 0;
                int renderProcessStatusOnGet = TT_N.IJ(16, nativePtr);
                webviewInfo.put("render_process_status_on_get", renderProcessStatusOnGet);
                webviewInfo.put("flag_is_pause", isPause);
                // pendingTiming is not itself a key of root, so it is flushed first to make its
                // values part of the returned text.
                if (filter == null || filter.length() == 0) {
                    flushPendingTiming();
                    return root.toString();
                }
                JSONObject filteredJson = new JSONObject();
                if (filter.has("wellenex_info")) {
                    filteredJson.put("wellenex_info", webviewInfo);
                }
                if (filter.has("top_level_timing")) {
                    flushPendingTiming();
                    filteredJson.put("top_level_timing", topLevelTiming);
                }
                if (filter.has("create_webview_timing")){
                    filteredJson.put("create_webview_timing", createWebviewTiming);
                }
                if (filter.has("main_resource_timing")) {
                    filteredJson.put("main_resource_timing", mainResourceTiming);
                }
                if (filter.has("render_timing")) {
                    filteredJson.put("render_timing", renderTiming);
                }
                if (filter.has("js_timing_list")) {
                    filteredJson.put("js_timing_list", jsTimingList);
                }
                if (filter.has("render_blocking_request_list")) {
                    filteredJson.put("render_blocking_request_list", renderBlockingRequestList);
                }
                String jsonString = filteredJson.toString();
                return jsonString;
            } catch (Throwable e) {
                Log2.log("TT_WEBVIEW_LoadingProfile");
            }
            return "{}";
        }
    }

    /**
     * Replaces the given section and registers it in root under its key. Type codes other than 0
     * to 2 are ignored.
     */
    public final void setTiming(int type, JSONObject timeObj) {
        try {
            switch (type) {
                case 0 /* TYPE_WEBVIEW_INFO */:
                    webviewInfo = timeObj;
                    root.put("wellenex_info", webviewInfo);
                    break;
                case 1 /* TYPE_TOP_LEVEL_TIMING */:
                    topLevelTiming = timeObj;
                    root.put("top_level_timing", topLevelTiming);
                    break;
                case 2 /* TYPE_CREATE_WEBVIEW_TIMING */:
                    createWebviewTiming = timeObj;
                    root.put("create_webview_timing", createWebviewTiming);
                    break;
                default:
                    break;
            }
        } catch (Throwable ignore) {
            Log2.log("TT_WEBVIEW_LoadingProfile");
        }
    }

    /**
     * Copies every key of obj2 into obj1, overwriting matching keys. A null argument throws inside
     * the try and is logged, so nothing is merged.
     */
    public static void mergeInto(JSONObject obj1, JSONObject obj2) {
        try {
            Iterator<?> it = obj2.keys();

            for (; null != it && it.hasNext();) {
                String key = (String) it.next();
                obj1.put(key, obj2.get(key));
            }
        } catch (Throwable e) {
            Log2.log("TT_WEBVIEW_LoadingProfile");
        }
    }

    /**
     * Removes keys one at a time until none remain, keeping the same object instance.
     */
    public static void clearObject(JSONObject obj) {
        String key;
        if (obj == null || obj.length() == 0) {
            return;
        }
        while (obj.keys().hasNext()) {
            key = obj.keys().next();
            obj.remove(key);
        }
    }

    /**
     * Type 0 turns any nonzero integer text into true, so "1" gives true and "0" gives false. Type
     * 1 parses a long, type 2 stores the text and type 3 parses a JSON object. Text that fails to
     * parse, such as "abc" sent as type 1, is logged and the key is left unset. Other type codes
     * store nothing.
     */
    public static void putTypedValue(JSONObject json, String key, String value, int type) {
        try {
            switch (type) {
                case 0:
                // BOOL
                boolean b;
                b = Integer.parseInt(value) == 0 ? false : true;
                json.put(key, b);
                break;
                case 1:
                // LONG
                long l = Long.parseLong(value);
                json.put(key, l);
                break;
                case 2:
                // STRING
                json.put(key, value);
                break;
                case 3:
                // JSON
                JSONObject j = new JSONObject(value);
                json.put(key, j);
                break;
            }
        } catch (Throwable e) {
            Log2.log("TT_WEBVIEW_LoadingProfile");
        }
    }
}
