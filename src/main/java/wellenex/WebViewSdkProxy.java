/*
 * Static bridge to GlueToSdkWrapper. Most methods look up a static method by name on wrapperClass,
 * invoke it with a null receiver and cast the result. Each catches Exception, logs a tag through
 * Log2 and returns a fixed fallback. wrapperClass is resolved once in the static initializer and
 * is null when the wrapper cannot be loaded; getMethod then throws NullPointerException, which
 * lands in the same fallback. getInitSdkTime, hasCreatedWebViewBefore and postTaskToPreInitThread
 * use GlueToSdkWrapper directly instead of wrapperClass. Every Method is looked up again on each
 * call.
 */
package wellenex;

import android.content.Context;

import com.android.webview.chromium.GlueToSdkWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

abstract public class WebViewSdkProxy {
    /**
     * Null when loading GlueToSdkWrapper failed, which sends every method that uses it to its
     * fallback.
     */
    public static final Class wrapperClass;

    public static long getInitSdkTime() {
        try {
            // Touches the wrapper so that a missing class fails here.
            int loaded = GlueToSdkWrapper.initialState;
            // Returns 0 when the lookup, the call or the unboxing of the Long result fails.
            Method method = GlueToSdkWrapper.class.getMethod("getInitSdkTime");
            return ((Long) method.invoke(null)).longValue();
        } catch (Exception e) {
            e.toString();
            Log2.log("TT_WEBVIEW");
            return 0;
        }
    }

    static {
        // Catching Throwable lets a NoClassDefFoundError or a failing wrapper initializer leave
        // wrapperClass null instead of breaking this class's initialization.
        Class tempClass;
        try {
            tempClass = GlueToSdkWrapper.class;
            // Touches the wrapper so that a missing class is caught here.
            int loaded = GlueToSdkWrapper.initialState;
        } catch (Throwable e) {
            tempClass = null;
        }
        wrapperClass = tempClass;
    }

    /**
     * Fire-and-forget: a failure is only logged.
     */
    public static void sendGlueCategoryEvent(int eventType, JSONObject data) {
        try {
            Method method = wrapperClass.getMethod("glueSendCategoryEvent",
                    int.class, JSONObject.class);
            method.invoke(null, eventType, data);
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
        }
    }

    public static void sendNativeCategoryEvent(int eventType, JSONObject data) {
        try {
            Method method = wrapperClass.getMethod("nativeSendCategoryEvent",
                    int.class, JSONObject.class);
            method.invoke(null, eventType, data);
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
        }
    }

    public static void requestRealtimeAdblockRules(String url) {
        try {
            Method method = wrapperClass.getMethod("requestRealtimeAdblockRules",
                    String.class, String.class, String.class);
            // Only the URL is forwarded; the other two String parameters receive empty strings.
            method.invoke(null, url, "", "");
        } catch (Exception e) {
            e.toString();
            Log2.log("GlueToSdkProxy");
        }
    }

    /**
     * Falls back to a fixed version string; getLoadSoVersionCodeOrEmpty makes the same call but
     * falls back to an empty string.
     */
    public static String getLoadSoVersionCode() {
        try {
            Method method = wrapperClass.getMethod("getLoadSoVersionCode");
            return (String) method.invoke(null);
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
            return "0620010001";
        }
    }

    public static String getLoadSoVersionCodeOrEmpty() {
        try {
            Method method = wrapperClass.getMethod("getLoadSoVersionCode");
            return (String) method.invoke(null);
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
            return "";
        }
    }

    public static int getSccVersion() {
        try {
            Method method = wrapperClass.getMethod("getSccVersion");
            // A null or non-Integer result throws while converting to int and yields -1, the same
            // as a missing method.
            return (int) method.invoke(null);
        } catch (Exception e) {
            e.toString();
            Log2.log("GlueToSdkProxy");
        }
        return -1;
    }

    /**
     * Returns null when the wrapper call fails.
     */
    public static String getSoDirectory() {
        try {
            Method method = wrapperClass.getMethod("getSoDirectory");
            return (String) method.invoke(null);
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
        }
        return null;
    }

    /**
     * Each config getter passes defaultValue to the wrapper and also returns it itself when the
     * lookup, call or cast fails.
     */
    public static boolean getBooleanConfig(String key, boolean defaultValue) {
        try {
            Method method = wrapperClass.getMethod("getBooleanConfig", String.class, boolean.class);
            Object result = method.invoke(null, key, defaultValue);
            return (boolean) result;
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
        }
        return defaultValue;
    }

    public static String getStringConfig(String key, String defaultValue) {
        try {
            Method method = wrapperClass.getMethod("getStringConfig", String.class, String.class);
            Object result = method.invoke(null, key, defaultValue);
            return (String) result;
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
        }
        return defaultValue;
    }

    public static int getIntConfig(String key, int defaultValue) {
        try {
            Method method = wrapperClass.getMethod("getIntConfig", String.class, int.class);
            Object result = method.invoke(null, key, defaultValue);
            return (int) result;
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
        }
        return defaultValue;
    }

    /**
     * A failed or unavailable check reports no match.
     */
    public static boolean matchHighRiskBlocklist(String url) {
        try {
            Method method = wrapperClass.getMethod("matchHighRiskBlocklist", String.class);
            return (boolean) method.invoke(null, url);
        } catch (Exception e) {
            e.toString();
            Log2.log("GlueToSdkProxy");
        }
        return false;
    }

    /**
     * Falls back to defaultValue on any failure, like the config getters.
     */
    public static boolean getProcessFeature(String name, int processFeatureType,
            boolean defaultValue) {
        try {
            Method method = wrapperClass.getMethod("getProcessFeature", String.class,
                    int.class, boolean.class);
            return (boolean) method.invoke(null, name, processFeatureType, defaultValue);
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
        }
        return defaultValue;
    }

    /**
     * Copies each top-level key of js with its raw opt value, so nested objects stay as JSON
     * types. The map is reported under a fixed action name with an empty category map. This catch
     * only covers the copying, since reportData handles its own failures.
     */
    public static void reportLoadingData(JSONObject js) {
        try {
            HashMap<String, Object> metric = new HashMap<String, Object>();
            Iterator<String> iterator = js.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                metric.put(key, js.opt(key));
            }
            reportData("wellenex_loading", metric, new HashMap<String, Object>());
        } catch (Exception e) {
            e.toString();
            Log2.log("TT_WEB_main");
        }
    }

    /**
     * Returns an empty string, not null, when the call fails.
     */
    static public String getCurProcessName(Context context) {
        try {
            Method method = wrapperClass.getMethod("getCurProcessName", Context.class);
            return (String) method.invoke(null, context);
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
        }
        return "";
    }

    /**
     * true only means the reflective call returned without throwing; it says nothing about the
     * lookup's outcome.
     */
    public static boolean startUriLookup(long id, String url) {
        try {
            Method method = wrapperClass.getMethod("startUriLookup", long.class, String.class);
            method.invoke(null, id, url);
            return true;
        } catch (Exception e) {
            e.toString();
            Log2.log("GlueToSdkProxy");
        }
        return false;
    }

    public static boolean hasCreatedWebViewBefore() {
        try {
            // Touches the wrapper so that a missing class fails here.
            int loaded = GlueToSdkWrapper.initialState;
            Method method = GlueToSdkWrapper.class.getMethod("getHasCreateWebViewBefore");
            // A null result throws during unboxing and yields false.
            return ((boolean) method.invoke(null)) != false;
        } catch (Exception e) {
            e.toString();
            Log2.log("GlueToSdkProxy");
        }
        return false;
    }

    /**
     * The fourth JSONObject parameter always receives null; true means the invocation completed
     * without an exception.
     */
    public static boolean sendSccRequest(String action, long id, JSONObject params) {
        try {
            Method execute = wrapperClass.getMethod("sendSccRequest", String.class, long.class,
                    JSONObject.class, JSONObject.class);
            execute.invoke(null, action, id, params, null);
            return true;
        } catch (Exception e) {
            e.toString();
            Log2.log("GlueToSdkProxy");
        }
        return false;
    }

    /**
     * Returns whatever Map the wrapper gives, or null when unavailable.
     */
    public static Map getAppInfoData() {
        try {
            Method execute = wrapperClass.getMethod("getAppInfoData");
            return (Map) execute.invoke(null);
        } catch (Exception e) {
            e.toString();
            Log2.log("GlueToSdkProxy");
        }
        return null;
    }

    public static void addEventExtensionInfo(String key, String value) {
        try {
            // getMethod needs the wrapper's exact method name, so this string must not be renamed
            // to match this method's spelling alone.
            Method execute = wrapperClass.getMethod("addEventExtentionInfo", String.class,
                    String.class);
            execute.invoke(null, key, value);
        } catch (Exception e) {
            e.toString();
            Log2.log("TT_WEBVIEW");
        }
    }

    /**
     * Falls back to true, so an unavailable wrapper or a failed call counts as passing.
     */
    public static boolean checkIntegrityForLib(String so) {
        try {
            Method execute = wrapperClass.getMethod("checkIntegrityForLib", String.class);
            return (boolean) execute.invoke(null, so);
        } catch (Exception e) {
            e.getMessage();
            Log2.log("GlueToSdkProxy");
        }
        return true;
    }

    public static void onSccEvent(JSONObject json) {
        try {
            Method execute = wrapperClass.getMethod("onSccEvent", JSONObject.class);
            execute.invoke(null, json);
        } catch (Exception e) {
            e.toString();
            Log2.log("TT_WEBVIEW");
        }
    }

    public static void onSafeBrowsingFeedback(String msg, JSONObject json) {
        try {
            Method execute = wrapperClass.getMethod("onSafeBrowsingFeedback", String.class,
                    JSONObject.class);
            execute.invoke(null, msg, json);
        } catch (Exception e) {
            e.toString();
            Log2.log("TT_WEBVIEW");
        }
    }

    /**
     * getMethod matches parameter types exactly, so the lookup uses Map.class even though this
     * method takes HashMap.
     */
    public static void reportData(String action, HashMap metric, HashMap category) {
        try {
            Method execute = wrapperClass.getMethod("reportData", String.class, Map.class,
                    Map.class);
            execute.invoke(null, action, metric, category);
        } catch (Exception e) {
            e.toString();
            Log2.log("TT_WEBVIEW");
        }
    }

    /**
     * On failure the exception is only logged and the task is not run here.
     */
    public static void postTaskToPreInitThread(Runnable task) {
        try {
            // Touches the wrapper so that a missing class fails here.
            int loaded = GlueToSdkWrapper.initialState;
            Method execute = GlueToSdkWrapper.class.getMethod("postTaskToPreInitThread",
                    Runnable.class);
            execute.invoke(null, task);
        } catch (Exception e) {
            e.toString();
            Log2.log("GlueToSdkProxy");
        }
    }
};
