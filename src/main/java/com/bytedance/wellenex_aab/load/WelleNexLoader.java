/*
 * Switches WebView from the system provider to the WelleNex provider. loadWelleNex records the
 * mode and, unless disabled, calls getWelleNexProvider, which checks required APK files,
 * configures the shared SdkToGlueImpl's cookie mode, then creates and caches the provider.
 * FactoryProviderHooker then installs it into WebViewFactory. Failures are recorded as LoadResult
 * values in LoadInfo, and sLoaded and sMultiCore keep the outcome for later queries.
 */
package com.bytedance.wellenex_aab.load;

import android.content.res.AssetManager;

import androidx.webkit.WebViewFeature;

import com.android.webview.chromium.SdkToGlueImpl;
import com.bytedance.wellenex_aab.TTWebContext;
import com.bytedance.wellenex_aab.config.JsonConfigManager;
import com.bytedance.wellenex_aab.data.StartupRecorder;
import com.bytedance.wellenex_aab.glue.SdkToGlueProxy;
import com.bytedance.wellenex_aab.utils.DebugUtils;
import com.bytedance.wellenex_aab.utils.LogManager;

import java.io.File;

/**
 * Loads WelleNex and installs its provider into android.webkit.WebViewFactory.
 */
public class WelleNexLoader {
    /**
     * Opened with openNonAssetFd, so these paths name raw APK entries rather than names relative
     * to the assets folder.
     */
    private static final String[] checkFileList = {"assets/tt_icudtl.dat", "assets/tt_chrome_100_percent.pak", "assets/tt_resources.pak"};
    /**
     * Cached provider. Once it is non-null, getWelleNexProvider returns it without re-running any
     * checks.
     */
    private static Object mTTFactoryProviderWrapper = null;
    private static boolean sLoaded = false;
    private static boolean sMultiCore = false;

    public static Object getWelleNexProvider(boolean useSystemCookie) {
        Object provider = mTTFactoryProviderWrapper;
        if (provider != null) {
            return provider;
        }
        if (!preCheck()) {
            return null;
        }
        if (!preInit(useSystemCookie)) {
            LoadInfo.setLoadResult(LoadInfo.LoadResult.FAILED_SYSTEM_CLASSLOADER);
            return null;
        }
        try {
            // The provider is created by invoking getProviderInstance by name on the
            // SdkToGlueProxy singleton. If the invocation throws, the error is logged and the
            // cached field stays null.
            mTTFactoryProviderWrapper = SdkToGlueImpl.class.getMethod("getProviderInstance", String.class).invoke(SdkToGlueProxy.getInstance(), "");
        } catch (Exception e) {
            LogManager.e("[Load] getProviderInstance error!", e);
        }
        LoadInfo.setLoadResult(LoadInfo.LoadResult.LOAD_SUCCESS);
        // setLoadResult has just marked the report stale, so getLoadInfo rebuilds it and the log
        // shows the success status and the library version.
        LogManager.i("[Load] LoadInfo:" + LoadInfo.getLoadInfo().toString());
        return mTTFactoryProviderWrapper;
    }

    public static boolean hasLoadedWelleNex() {
        return sLoaded;
    }

    public static void initAfterSoLoad() {
        JsonConfigManager.getInstance().initNativeJsonConfig();
    }

    // In debug builds, a "disableWelleNex" file in the files dir turns WelleNex off
    private static boolean isEnableWelleNex() {
        if (DebugUtils.isEnableDebug()) {
            return !new File(TTWebContext.getInstance().getContext().getFilesDir(), "disableWelleNex").exists();
        }
        return true;
    }

    public static boolean isMultiCore() {
        return sMultiCore;
    }

    /**
     * sLoaded starts true, so when the debug file disables WelleNex or multiCore is true, this
     * returns true without installing a provider. Otherwise it succeeds only if a provider was
     * created and sProviderInstance was still null at the moment of the swap.
     */
    public static boolean loadWelleNex(boolean multiCore) {
        LogManager.i("[Load] loadWelleNex start.");
        StartupRecorder.onInitWelleNexStart(true);
        sLoaded = true;
        sMultiCore = multiCore;
        // useSystemCookie is false here, so preInit takes the setUsingSysCookieDir branch and
        // never needs the system class loader.
        if (isEnableWelleNex() && !multiCore) {
            Object welleNexProvider = getWelleNexProvider(false);
            if (welleNexProvider == null) {
                sLoaded = false;
            } else {
                boolean providerReplaced = FactoryProviderHooker.CompareAndSetProvider(null, welleNexProvider);
                sLoaded = providerReplaced;
            }
        }
        LogManager.i("[Load] loadWelleNex end. " + (sLoaded ? "success" : "failed"));
        return sLoaded;
    }

    private static boolean preCheck() {
        AssetManager assets = TTWebContext.getInstance().getContext().getAssets();
        String tag = LogManager.getTag();
        try {
            boolean allFilesPresent = true;
            for (String fileName : checkFileList) {
                // The loop checks every file even after one fails, so each missing name gets
                // logged, and allFilesPresent ends up false if any check failed.
                if (assets.openNonAssetFd(fileName).getParcelFileDescriptor().detachFd() < 0) {
                    LogManager.e("[Load] preCheck Failed! filename:" + fileName);
                    tag = tag + fileName;
                    LoadInfo.setLoadResult(LoadInfo.LoadResult.FAILED_ASSET_FILE);
                    allFilesPresent = false;
                }
            }
            // sMultiCore holds the value from the latest loadWelleNex call. When it is set,
            // loading also needs GET_COOKIE_INFO, and if that feature is missing it overrides the
            // asset result with FAILED_GET_COOKIE_INFO.
            if (sMultiCore) {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.GET_COOKIE_INFO)) {
                    return allFilesPresent;
                }
                new StringBuilder().append(tag).append(" WebViewFeature.GET_COOKIE_INFO not support ");
                LoadInfo.setLoadResult(LoadInfo.LoadResult.FAILED_GET_COOKIE_INFO);
                LogManager.e("[Load] WebViewFeature.GET_COOKIE_INFO not support ");
                return false;
            }
            return allFilesPresent;
        } catch (Exception e) {
            LogManager.e("[Load] preCheck Error!", e);
            e.toString();
            return false;
        }
    }

    /**
     * Sets the i18n flag, then picks the cookie mode. With system cookies it needs the framework
     * provider's class loader and returns false if that is null, which getWelleNexProvider records
     * as FAILED_SYSTEM_CLASSLOADER. Otherwise it only calls setUsingSysCookieDir(true).
     */
    private static boolean preInit(boolean useSystemCookie) {
        SdkToGlueImpl.setIsUseInI18n();
        if (useSystemCookie) {
            ClassLoader sysWebClassLoader = FactoryProviderHooker.getSysWebClassLoader();
            if (sysWebClassLoader == null) {
                return false;
            }
            SdkToGlueProxy.getInstance().setSysClassLoader(sysWebClassLoader);
            SdkToGlueProxy.getInstance().setUsingSysCookieEnable(true);
        } else {
            SdkToGlueProxy.getInstance().setUsingSysCookieDir(true);
        }
        return true;
    }

    private static boolean isFirstCheckFailed() {
        return true;
    }
}
