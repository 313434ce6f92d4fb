/*
 * Static entry points that the WebView glue layer calls back into the SDK. Each method forwards to
 * an SDK singleton such as TTWebContext, JsonConfigManager, ProcessFeatureInterpreter,
 * StartupRecorder or BrowserPreInitExecutor, so glue code can reach config, process info,
 * reporting and threads without holding those objects. Cookie calls are inherited from
 * GlueToSdkInCookie, so the glue sees all of them on one class. Methods that read TTWebContext's
 * context or init listener need that context to be set before they run.
 */
package com.bytedance.wellenex_aab.glue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.webview.chromium.glue.Version;
import com.bytedance.wellenex_aab.TTWebContext;
import com.bytedance.wellenex_aab.config.JsonConfigManager;
import com.bytedance.wellenex_aab.config.ProcessFeatureInterpreter;
import com.bytedance.wellenex_aab.data.StartupRecorder;
import com.bytedance.wellenex_aab.data.TTWebDataCenter;
import com.bytedance.wellenex_aab.extension.BrowserPreInitExecutor;
import com.bytedance.wellenex_aab.load.LoadInfo;
import com.bytedance.wellenex_aab.load.WelleNexLoader;
import com.bytedance.wellenex_aab.utils.LogManager;
import com.bytedance.wellenex_aab.utils.ProcessUtils;

import java.util.Map;

public class GlueToSdkImpl extends GlueToSdkInCookie {
    /**
     * Built when the class is initialized and bound to the main looper, so tasks posted through
     * getUIHandler run on the UI thread no matter which thread fetched the handler.
     */
    static Handler sUIHandler = new Handler(Looper.getMainLooper());

    public static Context getApplicationContext() {
        return TTWebContext.getInstance().getContext();
    }

    public static boolean getBooleanConfig(String key, boolean defaultValue) {
        return JsonConfigManager.getInstance().getBooleanByKey(key, defaultValue);
    }

    public static String getCurProcessName(Context context) {
        return ProcessUtils.getCurProcessName(context);
    }

    public static int getIntConfig(String key, int defaultValue) {
        return JsonConfigManager.getInstance().getIntByKey(key, defaultValue);
    }

    public static String getLoadSoVersionCode() {
        return Version.getSingleton().getPossibleTTSoVersion();
    }

    public static boolean getProcessFeature(String key, int processFlag, boolean defaultValue) {
        return ProcessFeatureInterpreter.getProcessFeature(key, processFlag, defaultValue);
    }

    public static Bundle getSdkStartupTime() {
        return StartupRecorder.getSdkStartupTime();
    }

    public static String getSoDirectory() {
        return "";
    }

    public static String getStringConfig(String key, String defaultValue) {
        return JsonConfigManager.getInstance().getStringByKey(key, defaultValue);
    }

    public static Handler getUIHandler() {
        return sUIHandler;
    }

    public static void postTaskToPreInitThread(Runnable runnable) {
        BrowserPreInitExecutor.getInstance().postTaskToPreInitThread(runnable);
    }

    public static void reportData(String eventName, Map<String, Object> params, Map<String, Object> extras) {
        TTWebDataCenter.reportData(eventName, params, extras);
    }

    /**
     * Records FAILED_ENSURE_FACTORY_PROVIDER_CREATE, which marks LoadInfo stale so the next
     * getLoadInfo reports SYSTEM_VERSION as so_version. It then tells the init listener that
     * loading failed and returns true.
     */
    public static boolean resetToSystemWebView() {
        LogManager.e("[Load] resetToSystemWebView ");
        LoadInfo.setLoadResult(LoadInfo.LoadResult.FAILED_ENSURE_FACTORY_PROVIDER_CREATE);
        TTWebContext.getInstance().getInitListener().onLoadFailed();
        return true;
    }

    public static void setHasCreateWebView() {
        TTWebContext.getInstance().setHasCreateWebView();
    }

    /**
     * Runs the post-load step, which initializes the native JSON config through JsonConfigManager.
     * It then flags native initialization in TTWebContext and returns true.
     */
    public static boolean setInitializeNative() {
        WelleNexLoader.initAfterSoLoad();
        TTWebContext.getInstance().setHasInitializedNative(true);
        return true;
    }
}
