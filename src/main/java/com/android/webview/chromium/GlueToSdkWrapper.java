/*
 * Forwards static calls through java.lang.reflect to an implementation class that is found by name
 * when this class loads. The static initializer picks one of two class names from
 * FeatureFlags2.isI18n and has ReflectUtil.findMatchingMethods build a map from method name to
 * Method. Each public method then looks up the entry whose key equals its own name and invokes it
 * with a null receiver, as a static call. Exceptions from the call or from casting its result are
 * caught, and a fixed fallback value is returned instead. GlueToSdkWrapperInCookie reads the same
 * map through getNameToMethodMap.
 */
package com.android.webview.chromium;

import TT_J.TT_N;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import wellenex.ReflectUtil;
import wellenex.FeatureFlags2;

public class GlueToSdkWrapper extends GlueToSdkWrapperInCookie {
    private static final String TAG = "TT_WEBVIEW";

    /**
     * Passed to ReflectUtil.findMatchingMethods as its first argument, together with the chosen
     * class name.
     */
    private static final Class theClass;

    /**
     * Built once during class initialization and never reassigned. Its keys are the string names
     * looked up below, and get returns null for a name that has no entry.
     */
    private static final Map mNameToMethod;

    private static final String GLUETOSDK_PACKAGE =
        "com.bytedance.lynx.webview.glue.GlueToSdkImpl";
    private static final String GLUETOSDK_PACKAGE_I18N =
        "com.bytedance.wellenex_aab.glue.GlueToSdkImpl";

    public static final int initialState = 0;

    static {
        theClass = GlueToSdkWrapper.class;
        // FeatureFlags2.isI18n is read only here, so the class name is fixed for as long as this
        // class stays loaded; changing the flag later does not rebuild the map.
        String gluePackageName = FeatureFlags2.isI18n ? GLUETOSDK_PACKAGE_I18N : GLUETOSDK_PACKAGE;
        mNameToMethod = ReflectUtil.findMatchingMethods(theClass, gluePackageName);
    }

    public GlueToSdkWrapper() {
    }

    /**
     * Returns true when the map has no entry. Once an entry exists, a thrown call or a result that
     * fails the cast to Boolean gives false, and a null result fails on unboxing.
     */
    public static boolean checkIntegrityForLib(String soPath) {
        Method method = (Method)mNameToMethod.get("checkIntegrityForLib");
        if (method == null) {
            return true;
        }
        try {
            Object ret = method.invoke(null, new Object[]{soPath});
            return ((Boolean)ret).booleanValue();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 0 is returned both for a missing method and for a failed call, so a caller cannot tell
     * either case from a real 0 result.
     */
    public static long getLibraryHandleAddress(String soName) {
        Method method = (Method)mNameToMethod.get("getLibraryHandleAddress");
        if (method == null) {
            return 0;
        }
        try {
            Object ret = method.invoke(null, new Object[]{soName});
            return ((Long)ret).longValue();
        } catch (Exception e) {
            e.getMessage();
            return 0;
        }
    }

    /**
     * Without a map entry, method is null and invoke throws NullPointerException inside the try,
     * so that case also ends in the empty string.
     */
    public static String getIsolateDirectorySuffix() {
        Method method = (Method)mNameToMethod.get("getIsolateDirectorySuffix");
        try {
            Object ret = method.invoke(null, new Object[0]);
            return (String)ret;
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }

    /**
     * The cast (int) ret unboxes an Integer. A result of any other type throws ClassCastException
     * and gives -1, the same value as a missing method.
     */
    public static int getSccVersion() {
        Method method = (Method)mNameToMethod.get("getSccVersion");
        if (method == null) {
            return -1;
        }
        try {
            Object ret = method.invoke(null, new Object[0]);
            return (int) ret;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns the implementation's Bundle, including a null one. It returns null when the method
     * is missing, the call throws, or the result is not a Bundle.
     */
    public static Bundle getSdkStartupTime() {
        Method method = (Method)mNameToMethod.get("getSdkStartupTime");
        if (method == null) {
            return null;
        }
        try {
            Object ret = method.invoke(null, new Object[0]);
            return (Bundle)ret;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The key is chosen by FeatureFlags2.isI18n. For example, with isI18n true and a bundle that
     * lacks tick_app_start, getLong returns its default 0, the same value as for a null bundle.
     */
    public static long getInitSdkTime() {
        try {
            BaseBundle bundle = getSdkStartupTime();
            if (bundle == null) {
                return 0;
            }
            if (FeatureFlags2.isI18n) {
                return bundle.getLong("tick_app_start", 0);
            } else {
                return bundle.getLong("tick_init_wellenex_start", 0);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Reads has_create_webview_before from the same startup bundle; a missing bundle or a missing
     * key gives false.
     */
    public static boolean getHasCreateWebViewBefore() {
        try {
            BaseBundle bundle = getSdkStartupTime();
            if (bundle == null) {
                return false;
            }
            return bundle.getBoolean("has_create_webview_before", false);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The lookup sits inside the try along with the call, so no Exception from this body reaches
     * the caller.
     */
    public static void setHasCreateWebView() {
        try {
            Method method = (Method)mNameToMethod.get("setHasCreateWebView");
            if (method != null) {
                method.invoke(null, new Object[0]);
            }
        } catch (Exception e) {
        }
    }

    /**
     * When the method is missing, or when its call throws, this calls TT_N.VOO with 4, the request
     * URL and sdk_not_support, so both paths report the same way; a successful call reports
     * nothing here.
     */
    public static void requestRealtimeAdblockRules(String requestUrl, String pageUrl, String webViewId) {
        Method method = (Method)mNameToMethod.get("requestRealtimeAdblockRules");
        if (method == null) {
            TT_N.VOO(4, requestUrl, "sdk_not_support");
            return;
        }
        try {
            method.invoke(null, new Object[]{requestUrl, pageUrl, webViewId});
        } catch (Exception e) {
            e.toString();
            TT_N.VOO(4, requestUrl, "sdk_not_support");
        }
    }

    /**
     * A missing method or a failed call gives the empty string, while a null result from the
     * implementation is returned as null.
     */
    public static String getBoeBlockPathList() {
        Method method = (Method)mNameToMethod.get("getBoeBlockPathList");
        if (method == null) {
            return "";
        }
        try {
            Object ret = method.invoke(null, new Object[0]);
            return (String)ret;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Same contract as getBoeBlockPathList, under its own map key.
     */
    public static String getBoeBlockHostList() {
        Method method = (Method)mNameToMethod.get("getBoeBlockHostList");
        if (method == null) {
            return "";
        }
        try {
            Object ret = method.invoke(null, new Object[0]);
            return (String)ret;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * The long is boxed to Long so it fits the Object[] given to invoke. The call's result is
     * ignored, so true only means the call returned without throwing.
     */
    public static boolean sendSccRequest(String url, long java_url_request, JSONObject requestInfo, JSONObject okhttpInfo) {
        Method method = (Method)mNameToMethod.get("sendSccRequest");
        if (method == null) {
            return false;
        }
        try {
            method.invoke(null, new Object[]{url, Long.valueOf(java_url_request), requestInfo, okhttpInfo});
        } catch (Exception e) {
            e.toString();
            return false;
        }
        return true;
    }

    /**
     * Checks for a missing method before invoking; a missing method, a failed call and a
     * non-Boolean result all give false.
     */
    public static boolean setInitializeNative() {
        Method method = (Method)mNameToMethod.get("setInitializeNative");
        if (method == null) {
            return false;
        }
        try {
            Object ret = method.invoke(null, new Object[0]);
            return ((Boolean)ret).booleanValue();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * With no map entry, invoke on a null method throws inside the try and is caught, so this
     * returns quietly either way.
     */
    public static void setHasLoadLibrary() {
        Method method = (Method)mNameToMethod.get("setHasLoadLibrary");
        try {
            method.invoke(null, new Object[0]);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The runnable is only handed over to the implementation; when there is no method, it is
     * dropped without ever being run.
     */
    public static void postTaskToPreInitThread(Runnable runnable) {
        Method method = (Method)mNameToMethod.get("postTaskToPreInitThread");
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, new Object[]{runnable});
        } catch (Exception e) {
        }
    }

    /**
     * Any failure, including a null method reaching invoke, returns the fixed string below rather
     * than null or empty.
     */
    public static String getLoadSoVersionCode() {
        Method method = (Method)mNameToMethod.get("getLoadSoVersionCode");
        try {
            Object ret = method.invoke(null, new Object[0]);
            return (String)ret;
        } catch (Exception e) {
            e.getMessage();
            return "0960001112223";
        }
    }

    /**
     * Returns false for a missing method, a failed call, or a result that is not a Boolean.
     */
    public static boolean resetToSystemWebView() {
        Method method = (Method)mNameToMethod.get("resetToSystemWebView");
        try {
            Object ret = method.invoke(null, new Object[0]);
            return ((Boolean)ret).booleanValue();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Gives the empty string on failure; a null result from the implementation is passed back as
     * null.
     */
    public static String getSoDirectory() {
        Method method = (Method)mNameToMethod.get("getSoDirectory");
        try {
            Object ret = method.invoke(null, new Object[0]);
            return (String)ret;
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }

    /**
     * A missing method or a throwing call is ignored, and the caller gets no sign of either.
     */
    public static void onSccEvent(JSONObject jsonObject) {
        Method method = (Method)mNameToMethod.get("onSccEvent");
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, new Object[]{jsonObject});
        } catch (Exception e) {
        }
    }

    public static void onSafeBrowsingFeedback(String url, JSONObject other) {
        Method method = (Method)mNameToMethod.get("onSafeBrowsingFeedback");
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, new Object[]{url, other});
        } catch (Exception e) {
        }
    }

    /**
     * The three long counters are boxed in parameter order, because invoke matches arguments to
     * the target's parameters by position.
     */
    public static void onURLRequestCompletedForFlowCount(String str, long requestCount, long totalBytesRead, long totalReceivedBytes, Set set) {
        Method method = (Method)mNameToMethod.get("onURLRequestCompletedForFlowCount");
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, new Object[]{str, Long.valueOf(requestCount), Long.valueOf(totalBytesRead), Long.valueOf(totalReceivedBytes), set});
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The int is boxed to Integer for invoke. This method and nativeSendCategoryEvent differ only
     * in the map key they look up.
     */
    public static void glueSendCategoryEvent(int i, JSONObject jsonObject) {
        Method method = (Method)mNameToMethod.get("glueSendCategoryEvent");
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, new Object[]{Integer.valueOf(i), jsonObject});
        } catch (Exception e) {
        }
    }

    public static void nativeSendCategoryEvent(int i, JSONObject jsonObject) {
        Method method = (Method)mNameToMethod.get("nativeSendCategoryEvent");
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, new Object[]{Integer.valueOf(i), jsonObject});
        } catch (Exception e) {
        }
    }

    /**
     * Skips a missing method and swallows any failure of the call.
     */
    public static void onSpecificEventReport(String eventName, JSONObject jsonObject) {
        Method method = (Method)mNameToMethod.get("onSpecificEventReport");
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, new Object[]{eventName, jsonObject});
        } catch (Exception e) {
        }
    }

    /**
     * defaultValue is both forwarded to the implementation and returned when there is no method,
     * the call throws, or unboxing fails.
     */
    public static boolean getProcessFeature(String param, int uid, boolean defaultValue) {
        Method method = (Method)mNameToMethod.get("getProcessFeature");
        if (method == null) {
            return defaultValue;
        }
        try {
            Object ret = method.invoke(null, new Object[]{param, Integer.valueOf(uid), Boolean.valueOf(defaultValue)});
            return ((Boolean)ret).booleanValue();
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * false is the answer both for a missing method and for any failure, so an absent
     * implementation never reports a match.
     */
    public static boolean matchHighRiskBlocklist(String url) {
        Method method = (Method)mNameToMethod.get("matchHighRiskBlocklist");
        if (method == null) {
            return false;
        }
        try {
            Object ret = method.invoke(null, new Object[]{url});
            return ((Boolean)ret).booleanValue();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The int and boolean config getters share one pattern: forward the name and the default, and
     * fall back to the default on a missing method or a failure. For example, getIntConfig(name,
     * 5) returns 5 if the result is not an Integer.
     */
    public static boolean getBooleanConfig(String name, boolean defaultValue) {
        Method method = (Method)mNameToMethod.get("getBooleanConfig");
        if (method == null) {
            return defaultValue;
        }
        try {
            Object ret = method.invoke(null, new Object[]{name, Boolean.valueOf(defaultValue)});
            return ((Boolean)ret).booleanValue();
        } catch (Exception e) {
            e.getMessage();
        }
        return defaultValue;
    }

    public static int getIntConfig(String name, int defaultValue) {
        Method method = (Method)mNameToMethod.get("getIntConfig");
        if (method == null) {
            return defaultValue;
        }
        try {
            Object ret = method.invoke(null, new Object[]{name, Integer.valueOf(defaultValue)});
            return ((Integer)ret).intValue();
        } catch (Exception e) {
            e.getMessage();
        }
        return defaultValue;
    }

    /**
     * A null result from the implementation is returned as null rather than replaced by
     * defaultValue; only a thrown exception or a missing method gives defaultValue.
     */
    public static String getStringConfig(String name, String defaultValue) {
        Method method = (Method)mNameToMethod.get("getStringConfig");
        if (method == null) {
            return defaultValue;
        }
        try {
            Object ret = method.invoke(null, new Object[]{name, defaultValue});
            return (String)ret;
        } catch (Exception e) {
            e.getMessage();
        }
        return defaultValue;
    }

    /**
     * This getter and the next three do no lookup check, so a missing method fails inside the try
     * and gives null, just like a failed call or a wrong result type.
     */
    public static String getCurProcessName(Context context) {
        Method method = (Method)mNameToMethod.get("getCurProcessName");
        try {
            Object ret = method.invoke(null, new Object[]{context});
            return (String)ret;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    public static Handler getUIHandler() {
        Method method = (Method)mNameToMethod.get("getUIHandler");
        try {
            Object ret = method.invoke(null, new Object[0]);
            return (Handler)ret;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    public static Context getApplicationContext() {
        Method method = (Method)mNameToMethod.get("getApplicationContext");
        try {
            Object ret = method.invoke(null, new Object[0]);
            return (Context)ret;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    public static Map getAppInfoData() {
        Method method = (Method)mNameToMethod.get("getAppInfoData");
        try {
            Object ret = method.invoke(null, new Object[0]);
            return (Map) ret;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Passes both maps through as given; a missing method is skipped and any failure is swallowed.
     */
    public static void reportData(String s, Map data, Map extra) {
        Method method = (Method)mNameToMethod.get("reportData");
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, new Object[]{s, data, extra});
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * key and value are forwarded as a pair, and nothing is returned to show whether the call
     * succeeded.
     */
    public static void addEventExtentionInfo(String key, String value) {
        Method method = (Method)mNameToMethod.get("addEventExtentionInfo");
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, new Object[]{key, value});
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * callbackId is autoboxed to Long. true only means the invocation completed, because its
     * result is not read.
     */
    public static boolean startUriLookup(long callbackId, String requestKey) {
        Method method = (Method)mNameToMethod.get("startUriLookup");
        if (method == null) {
            return false;
        }
        try {
            method.invoke(null, new Object[]{callbackId, requestKey});
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the map held in the static field itself; GlueToSdkWrapperInCookie does all its
     * lookups through it.
     */
    public static Map getNameToMethodMap(){
        return mNameToMethod;
    }
}
