/*
 * Receives reporting calls carrying JSON strings or parallel key/value arrays, turns them into
 * Java maps, and forwards them to the SDK proxy or to GlueToSdkWrapper. Static fields act as
 * routing switches: most paths first check a reporter or the stored event sender, and a null one
 * makes the call do nothing. Methods that read the reporter fields lock on the class, which also
 * guards lazy creation of the base-data map, so these reports do not interleave with one another.
 * Parse failures are caught, so bad JSON drops the report, except that network and media paths
 * continue with an empty map.
 */
package org.chromium.android_webview;

import android.text.TextUtils;

import com.android.webview.chromium.GlueToSdkWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.base.JavaHandlerThread;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wellenex.DataReporter;
import wellenex.EventSender;
import wellenex.Log2;
import wellenex.SpecificEventReporter;
import wellenex.UrlFlowReporter;
import wellenex.WebViewSdkProxy;

public final class StatisticReporter {
    /**
     * Created lazily by getBaseData; volatile so that a thread seeing the reference also sees the
     * finished map. Its entries are merged into each payload onDataReportBase sends.
     */
    public static volatile ConcurrentHashMap baseData;
    /**
     * Only null-checked: when null, network, media and base reports are skipped. Read under the
     * class lock.
     */
    public static DataReporter dataReporter;
    /**
     * Switches the URL flow count path in onReportNetworkDetailInfo on or off.
     */
    public static UrlFlowReporter urlFlowReporter;
    /**
     * Switches onSpecificEventReport on or off; read there without the class lock.
     */
    public static SpecificEventReporter specificEventReporter;
    /**
     * Created and started once by getJavaHandlerThread under threadLock.
     */
    public static JavaHandlerThread reportThread;
    /**
     * Holds the EventSender behind the onSend*Event methods; when empty those calls do nothing,
     * but onSendCategoryEvent does not consult it.
     */
    public static final AtomicReference eventSender = new AtomicReference();
    /**
     * Set on the first onDataReportBase call from a config flag defaulting to false; later calls
     * reuse the cached value.
     */
    public static AtomicBoolean dataReportBaseLogEnabled;
    /**
     * Guards only the creation of reportThread and is separate from the class lock used for
     * reports.
     */
    public static final Object threadLock = new Object();

    /**
     * Double-checked locking: the unlocked check skips the lock once the map exists, and the
     * locked check stops two threads that both saw null from each creating a map.
     */
    public static ConcurrentHashMap getBaseData() {
        if (baseData == null) {
            synchronized (StatisticReporter.class) {
                if (baseData == null) {
                    baseData = new ConcurrentHashMap();
                }
            }
        }
        return baseData;
    }

    /**
     * A repeated key overwrites the earlier value, and ConcurrentHashMap rejects a null key or
     * value with NullPointerException.
     */
    public static void addBaseDataReport(String key, Object value) {
        getBaseData().put(key, value);
    }

    public static void addEventExtentionInfo(String key, String info) {
        WebViewSdkProxy.addEventExtensionInfo(key, info);
    }

    /**
     * Returns the proxy's app info as a JSON object string, or null when the map is null or empty,
     * the string is empty, or anything throws.
     */
    public static String getAppInfo() {
        String appInfoStr = null;
        try {
            Map<String, ?> appInfo = WebViewSdkProxy.getAppInfoData();
            if (appInfo != null && appInfo.size() != 0) {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, ?> entry : appInfo.entrySet()) {
                     // Non-finite numbers make put throw, and the catch then turns the whole
                     // result into null.
                     jsonObject.put(entry.getKey(), entry.getValue());
                }

                appInfoStr = jsonObject.toString();
                if (TextUtils.isEmpty(appInfoStr)) {
                    appInfoStr = null;
                }
            }
        } catch (Exception e) {
            e.toString();
            Log2.log("[scc_cs]");
        }
        return appInfoStr;
    }

    /**
     * Returns the same thread object on every call; the NEW-state check keeps start from running
     * twice, which Thread.start would reject with IllegalThreadStateException.
     */
    public static Object getJavaHandlerThread() {
        synchronized (threadLock) {
            if (reportThread == null) {
                reportThread = new JavaHandlerThread(
                        "wellenex-report-thread", 1);
                if (reportThread.a.getState() == Thread.State.NEW) {
                    reportThread.a.start();
                }
            }
        }
        return reportThread;
    }

    /**
     * Copies top-level keys as they are, so nested objects and arrays stay org.json types, unlike
     * jsonObjectToMap; no reporter field is checked, and bad JSON drops the event silently.
     */
    public static void onReportEvent(String event, String bundle) {
        try {
            JSONObject jsonObject = new JSONObject(bundle);
            HashMap extraParams = new HashMap();
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String objKey = (String) keys.next();
                Object objValue = jsonObject.opt(objKey);
                extraParams.put(objKey, objValue);
            }
            WebViewSdkProxy.reportData(event, extraParams, new HashMap());
        } catch (Exception e) {
        }
    }

    public static void onReportNetworkDetailInfo(String detailInfoStr) {
        HashMap<String, Object> networkMetrics = new HashMap<>();
        try {
            // On bad JSON the catch leaves networkMetrics empty, and the helper checks below still
            // run on that empty map.
            JSONObject jsonObject = new JSONObject(detailInfoStr);
            if (jsonObject != JSONObject.NULL) {
                networkMetrics = jsonObjectToMap(jsonObject);
            }
        } catch (Exception e) {
        }
        synchronized (StatisticReporter.class) {
            if (dataReporter != null) {
                // The helper result is unboxed from Boolean, so a null result would throw
                // NullPointerException.
                if ((Boolean) NetworkMetrics.helper.isNetworkReportEnabled(networkMetrics)) {
                    HashMap<String, Object> urlFlowExtraInfo = new HashMap<>();
                    dataReporter.getClass();
                    GlueToSdkWrapper.reportData("wellenex_net", networkMetrics, urlFlowExtraInfo);
                }
            }
            if (urlFlowReporter != null) {
                if ((Boolean) NetworkMetrics.helper.isUrlFlowEnabled(networkMetrics)) {
                    // The exclude set is passed empty.
                    Set<String> exclude = new HashSet<>();
                    // Counts are truncated by longValue, so a value of 2.7 counts as 2.
                    long successCount = ((Double) NetworkMetrics.helper.getSuccessCount(networkMetrics)).longValue();
                    long failCount = ((Double) NetworkMetrics.helper.getFailCount(networkMetrics)).longValue();
                    // Nothing is reported when both counts are zero, even with a non-zero total;
                    // success 0, fail 0, total 5 is skipped.
                    if (successCount > 0 || failCount > 0) {
                        long totalCount = ((Double) NetworkMetrics.helper.getTotalCount(networkMetrics)).longValue();
                        UrlFlowReporter urlFlowReporter2 = urlFlowReporter;
                        String url = NetworkMetrics.helper.getUrl(networkMetrics).toString();
                        urlFlowReporter2.getClass();
                        GlueToSdkWrapper.onURLRequestCompletedForFlowCount(url, successCount, failCount, totalCount, exclude);
                    }
                }
            }
        }
    }

    /**
     * A parse failure still reaches reportMediaData with an empty map, so the event is sent with
     * no metrics when dataReporter is set.
     */
    public static void onReportMediaMetrics(String eventName, String metricsStr) {
        Log2.log("LYNX_TT_WEBVIEW");
        HashMap<String, Object> metricsMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(metricsStr);
            if (jsonObject != JSONObject.NULL) {
                metricsMap = jsonObjectToMap(jsonObject);
            }
        } catch (Exception e) {
        }
        reportMediaData(eventName, metricsMap);
    }

    /**
     * Builds a new map rather than renaming keys in place, leaving the caller's map unchanged; for
     * example "stall" -> 2 is sent as "ttweb_media_stall" -> 2.
     */
    public static void reportMediaData(String eventName, HashMap<String, Object> metricsMap) {
        synchronized (StatisticReporter.class) {
            if (dataReporter != null) {
                // Media metrics are reported with a "ttweb_media_" key prefix.
                HashMap<String, Object> newMetricsMap = new HashMap<>();
                for (Map.Entry<String, Object> entry : metricsMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    newMetricsMap.put("ttweb_media_" + key, value);
                }
                HashMap<String, Object> urlFlowExtraInfo = new HashMap<>();
                dataReporter.getClass();
                GlueToSdkWrapper.reportData(eventName, newMetricsMap, urlFlowExtraInfo);
            }
        }
    }

    /**
     * The bundle is parsed before the null check, so bad JSON is dropped whether or not a reporter
     * is set.
     */
    public static void onSpecificEventReport(String eventName, String bundle) {
        try {
            JSONObject jsonObject = new JSONObject(bundle);
            if (specificEventReporter != null) {
                GlueToSdkWrapper.onSpecificEventReport(eventName, jsonObject);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pairs keys[i] with values[i], so values must be at least as long as keys or the loop throws
     * ArrayIndexOutOfBoundsException; the listener arrays follow the same rule.
     */
    public static void onDataReportBase(String eventName, String[] keys, Object[] values, String[] extraListenerKeys, Object[] extraListenerValues) {
        synchronized (StatisticReporter.class) {
            // Lazy one-time read of the config flag; the class lock makes the check and assignment
            // atomic against other report calls.
            if (dataReportBaseLogEnabled == null) {
                dataReportBaseLogEnabled = new AtomicBoolean(WebViewSdkProxy.getBooleanConfig("sdk_scc_enable_data_report_base_log", false));
            }
            if (dataReporter != null) {
                HashMap<String, Object> extraInfo = new HashMap<>(keys.length);
                for (int i = 0; i < keys.length; i++) {
                    extraInfo.put(keys[i], values[i]);
                }
                // Order decides overwrites: caller keys first, then "loadso", then base data; if a
                // caller sends "scene"="a" while base data holds "scene"="b", the report carries
                // "b".
                extraInfo.put("loadso", WebViewSdkProxy.getLoadSoVersionCode());
                extraInfo.putAll(getBaseData());
                HashMap<String, Object> urlFlowExtraInfo = new HashMap<>(extraListenerKeys.length);
                for (int i2 = 0; i2 < extraListenerKeys.length; i2++) {
                    urlFlowExtraInfo.put(extraListenerKeys[i2], extraListenerValues[i2]);
                }
                AtomicBoolean atomicBoolean = dataReportBaseLogEnabled;
                // Logging runs only when the flag is true, with one header call plus one call per
                // entry; 3 extraInfo and 2 listener entries give 6 calls.
                if (!(atomicBoolean == null || !atomicBoolean.get())) {
                    Log2.log("TT_WEBVIEW");
                    for (Map.Entry<String, Object> entry : extraInfo.entrySet()) {
                        entry.getKey();
                        String.valueOf(entry.getValue());
                        Log2.log("TT_WEBVIEW");
                    }
                    for (Map.Entry<String, Object> entry2 : urlFlowExtraInfo.entrySet()) {
                        entry2.getKey();
                        String.valueOf(entry2.getValue());
                        Log2.log("TT_WEBVIEW");
                    }
                }
                dataReporter.getClass();
                GlueToSdkWrapper.reportData(eventName, extraInfo, urlFlowExtraInfo);
            }
        }
    }

    /**
     * sendEvent receives the boxed value, then the type, then the int eventName.
     */
    public static void onSendBooleanEvent(int eventName, String eventType, boolean value) {
        if (eventSender.get() != null) {
            ((EventSender) eventSender.get()).sendEvent(Boolean.valueOf(value), eventType, eventName);
        }
    }

    /**
     * The long value is boxed to Long before sending.
     */
    public static void onSendIntEvent(int eventName, String eventType, long value) {
        if (eventSender.get() != null) {
            ((EventSender) eventSender.get()).sendEvent(Long.valueOf(value), eventType, eventName);
        }
    }

    /**
     * A null value is passed on as is.
     */
    public static void onSendStringEvent(int eventName, String eventType, String value) {
        if (eventSender.get() != null) {
            ((EventSender) eventSender.get()).sendEvent(value, eventType, eventName);
        }
    }

    /**
     * Does not consult eventSender; bad JSON is caught and only a fixed tag is logged.
     */
    public static void onSendCategoryEvent(int eventName, String bundle) {
        try {
            WebViewSdkProxy.sendGlueCategoryEvent(eventName, new JSONObject(bundle));
        } catch (Exception e) {
            Log2.log("LYNX_TT_WEBVIEW");
        }
    }

    /**
     * Sends an empty string as the value, going through the same sendEvent call as a string event.
     */
    public static void onSendEvent(int eventName, String eventType) {
        if (eventSender.get() != null) {
            ((EventSender) eventSender.get()).sendEvent("", eventType, eventName);
        }
    }

    /**
     * Needs a stored sender but sends the parsed bundle through GlueToSdkWrapper rather than the
     * sender; bad JSON is dropped silently.
     */
    public static void onSendMapEvent(int eventName, String bundle) {
        try {
            JSONObject jsonObject = new JSONObject(bundle);
            if (eventSender.get() != null) {
                ((EventSender) eventSender.get()).getClass();
                GlueToSdkWrapper.nativeSendCategoryEvent(eventName, jsonObject);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Recursively turns nested JSONObjects into HashMaps and JSONArrays into ArrayLists, keeping
     * scalars and JSONObject.NULL; {"a":[1,{"b":2}]} becomes "a" -> [1, {b=2}].
     */
    public static HashMap<String, Object> jsonObjectToMap(JSONObject jsonObject) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Array counterpart of jsonObjectToMap, keeping element order.
     */
    public static ArrayList<Object> jsonArrayToList(JSONArray jsonArray) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }
}
