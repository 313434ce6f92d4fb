/*
 * Provides static entry points that drive WelleNexLoader, the render process loader and the
 * installer, and that set up logging and JSON configuration. loadWelleNex creates the shared
 * TTWebContext and stores the listener before it runs the loader. It then records success in
 * sIsTTWebLoaded. That flag gates two calls in opposite ways: getTTWebFactoryProvider throws until
 * the flag is set, and uninstallWelleNex throws once it is set.
 */
package com.bytedance.wellenex_aab;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.wellenex_aab.config.JsonConfigManager;
import com.bytedance.wellenex_aab.extension.WelleNexExtension;
import com.bytedance.wellenex_aab.glue.SdkToGlueProxy;
import com.bytedance.wellenex_aab.install.WelleNexInstaller;
import com.bytedance.wellenex_aab.load.LoadInfo;
import com.bytedance.wellenex_aab.load.RenderProcessLoader;
import com.bytedance.wellenex_aab.load.WelleNexLoader;
import com.bytedance.wellenex_aab.utils.IAppLog;
import com.bytedance.wellenex_aab.utils.LogManager;
import com.bytedance.wellenex_aab.utils.ProcessUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class TTWebSdk {

    /**
     * Set to true by the first loadWelleNex call that succeeds. Read as the gate for the factory
     * provider and for uninstalling.
     */
    public static AtomicBoolean sIsTTWebLoaded = new AtomicBoolean(false);

    /**
     * Uses the glue proxy's variant that gets the user agent without loading a WebView.
     */
    public static String getDefaultUserAgent() {
        return SdkToGlueProxy.getInstance().getDefaultUserAgentWithoutLoadWebView();
    }

    public static JSONObject getLoadInfo() {
        return LoadInfo.getLoadInfo();
    }

    /**
     * Usable only after some loadWelleNex call has returned true.
     */
    public static Object getTTWebFactoryProvider() {
        LogManager.i("[interface] getTTWebFactoryProvider");
        if (!sIsTTWebLoaded.get()) {
            throw new IllegalStateException(LogManager.getTag() + " This interface must be called after loadWelleNex");
        }
        return WelleNexLoader.getWelleNexProvider(true);
    }

    public static void initRenderProcess(Context context) {
        LogManager.i("[interface] initRenderProcess ");
        RenderProcessLoader.load(context);
    }

    public static boolean isTTWebProcess(Context context) {
        return ProcessUtils.isRendererProcess(context);
    }

    public static boolean isWelleNex(WebView webView) {
        return new WelleNexExtension(webView).isWelleNex();
    }

    public static boolean isWelleNex() {
        return LoadInfo.hasSuccessLoaded();
    }

    public static boolean loadWelleNex(Context context, boolean multiCore, InitListener listener) {
        LogManager.i("[interface] loadWelleNex multiCore " + multiCore);
        // The context object must exist before setInitListener, because getInstance throws if it
        // does not.
        TTWebContext.ensureCreateInstance(context);
        TTWebContext.getInstance().setInitListener(listener);
        boolean loadResult = WelleNexLoader.loadWelleNex(multiCore);
        // compareAndSet(false, loadResult) writes only while the flag is false. A success followed
        // by a failed load leaves it true: for example, true and then false still gives true.
        sIsTTWebLoaded.compareAndSet(false, loadResult);
        return loadResult;
    }

    public static void setAppLog(Context context, IAppLog appLog) {
        LogManager.setLogCallback(context, appLog);
    }

    public static void setTTWebConfig(JSONObject config) {
        LogManager.i("[interface] setTTWebConfig " + config);
        JsonConfigManager.getInstance().setJsonObject(config);
    }

    public static void uninstallWelleNex(Context context) {
        LogManager.i("[interface] uninstallWelleNex");
        if (sIsTTWebLoaded.get()) {
            throw new IllegalStateException(LogManager.getTag() + " This interface must not be called after initWelleNex");
        }
        // Creates the context object here, so uninstalling works even when loadWelleNex was never
        // called.
        TTWebContext.ensureCreateInstance(context);
        WelleNexInstaller.uninstallWelleNex();
    }

    /**
     * A class rather than an interface, so callers override only the callbacks they need. The
     * default onLoadFailed does nothing.
     */
    public static class InitListener {
        public void onLoadFailed() {}
    }
}
