/*
 * Implements the ISdkToGlue bridge through which an embedding SDK configures, versions and starts
 * the Chromium-based WebView. Many methods write static flags or settings in other classes and
 * pass through the native entry points on TT_N. The methods that need the factory provider go
 * through mWrapper, which getProviderInstance creates lazily under a class lock. Until then most
 * of those methods return false or do nothing. Preload methods build a forwarding callback only
 * after setIsUseInI18n has set the i18n flag, so that call must come first for SDK callbacks to be
 * delivered.
 */
package com.android.webview.chromium;

import TT_J.TT_N;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebViewFactoryProvider;

import com.android.webview.chromium.glue.ISdkToGlue;
import com.android.webview.chromium.glue.WelleNexManifest$Delegate;
import com.android.webview.chromium.glue.Version;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.android_webview.AppInfoGetterImpl;
import org.chromium.android_webview.AwAdblockManager;
import org.chromium.android_webview.AwBrowserProcess;
import org.chromium.android_webview.AwDarkMode;
import org.chromium.android_webview.AwNativeInterceptor;
import org.chromium.android_webview.AwPredictorImpl;
import org.chromium.android_webview.AwSettings;
import org.chromium.base.ChromiumStartupRecorder;
import org.chromium.base.ContextUtils;
import org.chromium.base.JsonConfig;
import org.chromium.base.PathUtils;
import org.chromium.base.SysCookieManager;
import org.chromium.base.ThreadUtils;
import org.chromium.content.browser.ChildProcessLauncherHelperImpl;
import org.chromium.content.browser.LauncherThread;
import org.json.JSONObject;

import wellenex.AppInfoProvider;
import wellenex.AppInfoUtil;
import wellenex.PendingUrlCheck;
import wellenex.BrowserPreInitializer;
import wellenex.BrowserProcessState;
import wellenex.FeatureFlags;
import wellenex.FeatureFlags2;
import wellenex.PreconnectConfig;
import wellenex.SdkListenerProxy;
import wellenex.UrlCheckRegistry;
import wellenex.UserAgentCache;
import wellenex.WebViewSdkProxy;

public class SdkToGlueImpl implements ISdkToGlue {
  /**
   * Written only by getProviderInstance and null before it. getAdblockManager,
   * ensureFactoryProviderCreated, startWebEngineOnUiThread and launchRenderProcess treat null as
   * not ready, but initAwBrowserDependencies dereferences it directly.
   */
  WebViewChromiumFactoryProviderWrapper mWrapper;
  
  /**
   * Library directory recorded by loadLibrary just before System.load; static, so it is shared by
   * all instances.
   */
  public static String sSoPath;
  
  /**
   * Returns null both when no wrapper exists yet and when the wrapper's lookup throws, so callers
   * only need a null check.
   */
  private AwAdblockManager getAdblockManager() {
    try {
      WebViewChromiumFactoryProviderWrapper webViewChromiumFactoryProviderWrapper = this.mWrapper;
      if (webViewChromiumFactoryProviderWrapper != null)
        return webViewChromiumFactoryProviderWrapper.getAdblockManager(); 
    } catch (Throwable throwable) {
      throwable.toString();
    } 
    return null;
  }
  
  public void setJsonObject(JSONObject paramJSONObject) {
    JsonConfig.setJsonObject(paramJSONObject);
  }
  
  public boolean isSupportAndroidX() {
    return true;
  }
  
  /**
   * The flag is always stored. The settings are reapplied immediately only if SysCookieManager is
   * already initialized; otherwise just the flag is set here.
   */
  public void setUsingSysCookieDir(boolean paramBoolean) {
    SysCookieManager.boeBlocking = paramBoolean;
    if (SysCookieManager.initialized)
      SysCookieManager.initBoeSettings(); 
  }
  
  public boolean setUsingSysCookieEnable() {
    return setUsingSysCookieEnable(true);
  }
  
  /**
   * Sets both the adapter flag and the SysCookieManager flag to the same value, so the two never
   * disagree. It always reports true, whatever the argument.
   */
  public boolean setUsingSysCookieEnable(boolean paramBoolean) {
    CookieManagerAdapter.sEnableUseSysCookies = paramBoolean;
    SysCookieManager.boeEnabled = paramBoolean;
    if (SysCookieManager.initialized)
      SysCookieManager.initBoeSettings(); 
    return true;
  }
  
  /**
   * The readiness flag is taken from the net_logging_for_tnc config, default false. The new
   * provider is installed while holding the AppInfoGetterImpl class lock, before the native
   * notification.
   */
  public void notifyAppInfoGetterAvailable() {
    boolean bool = GlueToSdkWrapper.getBooleanConfig("net_logging_for_tnc", false);
    AppInfoUtil.ready = bool;
    AppInfoProvider appInfoProvider = new AppInfoProvider();
    synchronized (AppInfoGetterImpl.class) {
      AppInfoGetterImpl.appInfoProvider = appInfoProvider;
    } 
    TT_N.V(0);
  }
  
  public String getTTCookiePath() {
    return PathUtils.getCookieDirectory();
  }
  
  public boolean ensureFactoryProviderCreated() {
    WebViewChromiumFactoryProviderWrapper webViewChromiumFactoryProviderWrapper = this.mWrapper;
    if (webViewChromiumFactoryProviderWrapper != null)
      return webViewChromiumFactoryProviderWrapper.ensureFactoryProviderCreated(); 
    return false;
  }
  
  /**
   * Double creation is prevented by locking on the class. The argument is used only on the first
   * call; later calls return the existing wrapper and ignore it.
   */
  public WebViewFactoryProvider getProviderInstance(String paramString) {
    synchronized (SdkToGlueImpl.class) {
      if (this.mWrapper == null)
        this.mWrapper = new WebViewChromiumFactoryProviderWrapper(paramString); 
      return this.mWrapper;
    } 
  }
  
  public boolean setSysClassLoader(ClassLoader paramClassLoader) {
    WebViewChromiumFactoryProvider.setSysClassLoader(paramClassLoader); 
    return true;
  }
  
  public void startWebEngineOnUiThread() {
    WebViewChromiumFactoryProviderWrapper webViewChromiumFactoryProviderWrapper = this.mWrapper;
    if (webViewChromiumFactoryProviderWrapper != null)
      webViewChromiumFactoryProviderWrapper.startWebEngineOnUiThread(); 
  }
  
  public static void setIsUseInI18n() {
    FeatureFlags2.isI18n = true;
  }
  
  public boolean checkSoRuntimeEnvironment(Context paramContext) {
    return WelleNexManifest$Delegate.checkSoRuntimeEnvironment(paramContext);
  }
  
  /**
   * If either this string or Version.TTWeekVersion is a weekly gray update, only the parts from
   * index 3 onward are compared, ignoring case. Otherwise the string must carry a known prefix and
   * sort at or above that prefix's threshold. For example, "0620020000" against "0620010001"
   * differs first at index 4, where '2' > '1', so it returns true. A string shorter than three
   * characters makes substring throw in the weekly branch.
   */
  public boolean CheckSdkVersion(String paramString) {
    Version version = Version.instance;
    if (version.isGreayUpadateWeekly(paramString) || version.isGreayUpadateWeekly(Version.TTWeekVersion))
      return (paramString.substring(3).compareToIgnoreCase(Version.TTWeekVersion.substring(3)) == 0); 
    if (paramString.startsWith("062") && paramString.compareToIgnoreCase("0620010001") >= 0)
      return true; 
    if (paramString.startsWith("075") && paramString.compareToIgnoreCase("0750010001") >= 0)
      return true; 
    version.getPossibleTTSoVersion();
    return false;
  }
  
  public boolean CheckGlueVersion(String paramString) {
    return Version.instance.checkTTSoVersion(paramString);
  }
  
  public boolean isDarkModeSupported() {
    return true;
  }
  
  public boolean isDarkStrategySupported() {
    return true;
  }
  
  /**
   * Modes 0, 1 and 2 are forwarded unchanged. Mode 2 first also clears AwDarkMode.darkModeEnabled
   * and calls TT_N.V(8). A WebSettings that is not a ContentSettingsAdapter, or an out-of-range
   * mode, raises an exception that is caught and printed here, so the caller never sees it.
   */
  public void setForceDark(WebSettings paramWebSettings, int paramInt) {
    try {
      ContentSettingsAdapter contentSettingsAdapter = (ContentSettingsAdapter)paramWebSettings;
      if (paramInt != 0) {
        if (paramInt != 1) {
          if (paramInt != 2)
            throw new IllegalArgumentException("Force dark mode is not one of FORCE_DARK_(ON|OFF|AUTO)"); 
          AwDarkMode.darkModeEnabled = false;
          TT_N.V(8);
          contentSettingsAdapter.a.e(2);
          return;
        } 
        contentSettingsAdapter.a.e(1);
        return;
      } 
      contentSettingsAdapter.a.e(0);
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
  
  /**
   * Same dispatch as setForceDark: strategies 0, 1 and 2 are passed through unchanged, and
   * anything else, including a wrong WebSettings type, is caught and printed.
   */
  public void setForceDarkStrategy(WebSettings paramWebSettings, int paramInt) {
    try {
      ContentSettingsAdapter contentSettingsAdapter = (ContentSettingsAdapter)paramWebSettings;
      if (paramInt != 0) {
        if (paramInt != 1) {
          if (paramInt != 2)
            throw new IllegalArgumentException("Force dark mode is not one of FORCE_DARK_ONLY/MEDIA_QUERY_ONLY/PREFER_MEDIA_QUERY_OVER_FORCE_DARK"); 
          contentSettingsAdapter.a.d(2);
          return;
        } 
        contentSettingsAdapter.a.d(1);
        return;
      } 
      contentSettingsAdapter.a.d(0);
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
  
  /**
   * The manager is only checked for presence; the answer comes from TT_N, and false is returned
   * when there is no manager or anything throws.
   */
  public boolean isAdblockEnable() {
    try {
      AwAdblockManager awAdblockManager = getAdblockManager();
      if (awAdblockManager != null)
        return TT_N.Z(0); 
    } catch (Throwable throwable) {
      throwable.toString();
    } 
    return false;
  }
  
  public boolean setAdblockEnable(boolean paramBoolean) {
    try {
      AwAdblockManager awAdblockManager = getAdblockManager();
      if (awAdblockManager != null)
        return TT_N.ZZ(0, paramBoolean); 
    } catch (Throwable throwable) {
      throwable.toString();
    } 
    return false;
  }
  
  /**
   * Identical to setAdblockRulesPath except for the first argument passed to TT_N.ZOO, which is 1
   * here and 0 there. Both path arrays are forwarded as given.
   */
  public boolean setRustRulesPath(String[] paramArrayOfString1, String[] paramArrayOfString2) {
    try {
      AwAdblockManager awAdblockManager = getAdblockManager();
      if (awAdblockManager != null)
        return TT_N.ZOO(1, paramArrayOfString1, paramArrayOfString2); 
    } catch (Throwable throwable) {
      throwable.toString();
    } 
    return false;
  }
  
  public boolean setAdblockRulesPath(String[] paramArrayOfString1, String[] paramArrayOfString2) {
    try {
      AwAdblockManager awAdblockManager = getAdblockManager();
      if (awAdblockManager != null)
        return TT_N.ZOO(0, paramArrayOfString1, paramArrayOfString2); 
    } catch (Throwable throwable) {
      throwable.toString();
    } 
    return false;
  }
  
  public boolean setAdblockDeserializeFile(String paramString1, String paramString2) {
    try {
      AwAdblockManager awAdblockManager = getAdblockManager();
      if (awAdblockManager != null)
        return true; 
    } catch (Throwable throwable) {
      throwable.toString();
    } 
    return false;
  }
  
  public void onRequestAdblockRuleDone(String paramString1, String paramString2, String paramString3) {
    TT_N.VOO(4, paramString1, paramString2);
  }
  
  public int getSccSafeBrowsingStyle() {
    return AwSettings.getSccSafeBrowsingStyle();
  }
  
  /**
   * Styles 1 through 7 are stored as given. Any other value falls back to 1 if the flag is true,
   * or to 0 if it is false. For example, style 9 with true stores 1.
   */
  public void setSccSafeBrowsingStyle(int paramInt, boolean paramBoolean) {
    AtomicBoolean atomicBoolean = AwSettings.E0;
    if (paramInt == 1 || paramInt == 2 || paramInt == 3 || paramInt == 5 || paramInt == 4 || paramInt == 6 || paramInt == 7) {
      AwSettings.H0.set(paramInt);
      return;
    } 
    if (paramBoolean) {
      AwSettings.H0.set(1);
      return;
    } 
    AwSettings.H0.set(0);
  }
  
  /**
   * Only two feature names are recognised. Any other name changes nothing and returns false, and a
   * null name throws on equals.
   */
  public boolean enableFeature(String paramString, boolean paramBoolean) {
    if (paramString.equals("scc_safebrowsing_enable")) {
      AwSettings.o(paramBoolean);
      return true;
    } 
    if (paramString.equals("scc_upload_data_enable")) {
      AwSettings.I0.set(paramBoolean);
      return true;
    } 
    return false;
  }
  
  /**
   * Unknown names return false, and a null name throws because switching on a null String does.
   * The int argument is a version or level bound for only some cases.
   */
  public boolean isFeatureSupport(String paramString, int paramInt) {
    boolean bool = true;
    switch (paramString) {
      default:
        return false;
      case "image/heif":
        // The decoder is supported only if the config allows it, default true, and the library
        // file exists under the provider's library directory.
        paramString = WebViewChromiumFactoryProviderWrapper.sSoPath + "/libttheif_dec_webview.so";
        File file = new File(paramString);
        if (!GlueToSdkWrapper.getBooleanConfig("memory_image_heif_decoder_enable", true) || !file.exists())
          bool = false; 
        GlueToSdkWrapper.getBooleanConfig("blink_logging_for_heif", false);
        return bool;
      case "predictor":
        // The predictor needs the JSON flag, default false, and an int argument no greater than 1;
        // for example, 2 gives false.
        return (JsonConfig.getBooleanByKey("sdk_predictor_enable", Boolean.valueOf(false)) && paramInt <= 1);
      case "mixrender_plugin":
        // The plugin level must be 14 or lower; for example, 15 gives false.
        return (paramInt <= 14);
      case "loading_metrics":
        return true;
      case "js_hang_monitor":
        return true;
      case "scc_upload_data_enable":
        return AwSettings.I0.get();
      case "scc_safebrowsing_enable":
        return AwSettings.x();
      case "quick_response":
        return GlueToSdkWrapper.getBooleanConfig("net_enable_quick_response", false);
      case "offline_native_interceptor": {
        org.chromium.android_webview.GlobalResourceEventListeners interceptor = AwNativeInterceptor.listeners;
        return TT_N.ZI(1, paramInt);
      }
      case "melveren_native_interceptor": {
        org.chromium.android_webview.GlobalResourceEventListeners interceptor = AwNativeInterceptor.listeners;
        return TT_N.ZI(2, paramInt);
      }
      case "keep_alive_cache_interceptor": {
        org.chromium.android_webview.GlobalResourceEventListeners interceptor = AwNativeInterceptor.listeners;
        return TT_N.ZI(0, paramInt);
      }
      case "generate_codecache":
        return JsonConfig.getBooleanByKey("sdk_codecache_generate_enable", Boolean.valueOf(false));
      case "extension_resource_timing":
        return true;
      // break leaves the switch, so exception_monitor reaches the final return true.
      case "exception_monitor":
        break;
    } 
    return true;
  }
  
  public String getDefaultUserAgentWithoutLoadWebView() {
    return UserAgentCache.defaultUserAgent;
  }
  
  public boolean hasInitializedRender() {
    return TT_N.Z(4);
  }
  
  /**
   * Entries are copied into two parallel arrays in the map's iteration order, so index j holds the
   * key and value of the same entry. For example, a two-entry map gives i = 2 and arrays of length
   * 2.
   */
  public boolean setCustomedHeaders(Map paramMap) {
    if (paramMap != null && paramMap.size() > 0) {
      int i = paramMap.size();
      String[] arrayOfString1 = new String[i];
      String[] arrayOfString2 = new String[i];
      int j = 0;
      Iterator<Map.Entry> iterator = paramMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, String> entry = iterator.next();
        arrayOfString1[j] = entry.getKey();
        arrayOfString2[j] = entry.getValue();
        j++;
      } 
      return TT_N.ZIOO(0, i, arrayOfString1, arrayOfString2);
    } 
    // A null or empty map still calls through, with count 0 and null arrays.
    return TT_N.ZIOO(0, 0, (String[])null, (String[])null);
  }
  
  /**
   * Stores the map under a fresh random UUID and returns that id, or returns null for a null map.
   * The size is checked before put, so a registry already holding 100 maps accepts one more and
   * then refuses at 101.
   */
  public String addCustomExtraInterceptConfig(Map paramMap) {
    org.chromium.android_webview.GlobalResourceEventListeners v = AwNativeInterceptor.listeners;
    if (paramMap == null)
      return null; 
    ConcurrentHashMap concurrentHashMap = org.chromium.android_webview.ExtraInterceptConfigs.byId;
    if (concurrentHashMap.size() > 100)
      return null; 
    String str = UUID.randomUUID().toString();
    concurrentHashMap.put(str, paramMap);
    return str;
  }
  
  /**
   * Each listener is wrapped in a new SdkListenerProxy before it is added to the shared set.
   */
  public void addGlobalResourceEventListener(Object paramObject) {
    SdkListenerProxy sdkListenerProxy = new SdkListenerProxy(paramObject);
    AwNativeInterceptor.listeners.set.add(sdkListenerProxy);
  }
  
  /**
   * Removal builds a fresh proxy, so it finds the stored entry only if the set considers the two
   * proxies equal.
   */
  public void removeGlobalResourceEventListener(Object paramObject) {
    SdkListenerProxy sdkListenerProxy = new SdkListenerProxy(paramObject);
    AwNativeInterceptor.listeners.set.remove(sdkListenerProxy);
  }
  
  /**
   * Does nothing unless the URL is non-null, the count is positive and preconnect is enabled; for
   * example, a count of 0 is ignored.
   */
  public void preconnectUrl(String paramString, int paramInt) {
    if (paramString != null && paramInt > 0 && PreconnectConfig.enabled)
      TT_N.VIOZ(0, paramInt, paramString, true); 
  }
  
  /**
   * The SDK callback is wrapped only when the i18n flag is set; otherwise the predictor receives
   * null and the object passed in is not used. The two sibling preload methods below follow the
   * same rule.
   */
  public boolean preloadResourceFromNetwork(String paramString1, String[] paramArrayOfString, String paramString2, Object paramObject) {
    PreloadEventForwarder callback;
    if (FeatureFlags2.isI18n) {
      callback = new PreloadEventForwarder(paramObject);
    } else {
      callback = null;
    } 
    return AwPredictorImpl.preloadUrls(paramString1, paramArrayOfString, paramString2, callback);
  }
  
  public boolean preloadResourceFromLocalPath(String paramString1, Map paramMap, String paramString2, Object paramObject) {
    PreloadEventForwarder callback;
    if (FeatureFlags2.isI18n) {
      callback = new PreloadEventForwarder(paramObject);
    } else {
      callback = null;
    } 
    return AwPredictorImpl.preloadMap(paramString1, paramMap, paramString2, callback);
  }
  
  public boolean preloadResourceFromByteArray(String paramString1, String paramString2, byte[] paramArrayOfbyte, String paramString3, Object paramObject) {
    PreloadEventForwarder callback;
    if (FeatureFlags2.isI18n) {
      callback = new PreloadEventForwarder(paramObject);
    } else {
      callback = null;
    } 
    return AwPredictorImpl.preloadWithHeaders(paramString1, paramString2, paramArrayOfbyte, paramString3, callback);
  }
  
  public boolean preloadResource(String paramString1, byte[] paramArrayOfbyte, String paramString2) {
    return AwPredictorImpl.dispatchPreload(paramString1, paramArrayOfbyte, paramString2);
  }
  
  public boolean removeResourcesByGroupId(String paramString) {
    return TT_N.ZO(4, paramString);
  }
  
  /**
   * Returns false unless the wrapper exists, the factory provider could be created, the
   * sandboxed-renderer feature flag is on, and the warm-up config is on (it defaults to true).
   */
  public boolean launchRenderProcess() {
    WebViewChromiumFactoryProviderWrapper webViewChromiumFactoryProviderWrapper = this.mWrapper;
    if (webViewChromiumFactoryProviderWrapper != null && webViewChromiumFactoryProviderWrapper.ensureFactoryProviderCreated()) {
      BrowserProcessState browserProcessState = AwBrowserProcess.a;
      FeatureFlags.ensureInitialized();
      boolean bool2 = FeatureFlags.flags.isEnabled("webview-sandboxed-renderer");
      boolean bool1 = WebViewSdkProxy.getBooleanConfig("data_enable_warm_up_render_process", true);
      if (bool2 & bool1) {
        // The main looper is registered as the UI thread before the browser process is touched.
        ThreadUtils.setUiThread(Looper.getMainLooper());
        AwBrowserProcess.a();
        Context context = ContextUtils.getApplicationContext();
        JSONObject jSONObject = new JSONObject();
        WebViewSdkProxy.sendGlueCategoryEvent(5220, jSONObject);
        AwBrowserProcess.h = System.currentTimeMillis();
        Runnable runnable = ChildProcessLauncherHelperImpl.l;
        org.chromium.content.browser.WarmUpRenderProcessTask warmUpTask = new org.chromium.content.browser.WarmUpRenderProcessTask(context);
        // The warm-up task is posted to the launcher thread's handler, so true means it was
        // scheduled, not that a renderer is running.
        LauncherThread.handler.post(warmUpTask);
        return true;
      } 
    } 
    return false;
  }
  
  public void CreateBrowserUITaskExecutor() {
    BrowserPreInitializer.getInstance().createBrowserUi();
  }
  
  public void preInitAwBrowserAsync() {
    BrowserPreInitializer.getInstance().preInitAsync();
  }
  
  /**
   * getProviderInstance must have run first; with mWrapper still null this line throws
   * NullPointerException. TT_N.V(2) runs only when the wrapper reports success.
   */
  public void initAwBrowserDependencies() {
    BrowserPreInitializer.getInstance();
    ThreadUtils.setUiThread(Looper.getMainLooper());
    if (this.mWrapper.initAwBrowserDependencies()) {
      BrowserPreInitializer.getInstance();
      TT_N.V(2);
    } 
  }
  
  public int flushStartupTasksOnUI() {
    return BrowserPreInitializer.getInstance().flushStartupTasks();
  }
  
  /**
   * The prewarm flag is raised only for the duration of advanceWebViewState and lowered right
   * after, so later WebView creation does not see it set. The state value from that call is
   * returned as-is.
   */
  public int preInitWebView() {
    WebViewChromium.setInitForPrewarm(true);
    int i = BrowserPreInitializer.getInstance().advanceWebViewState();
    WebViewChromium.setInitForPrewarm(false);
    return i;
  }
  
  /**
   * The directory string is concatenated directly with the library name, so it needs a trailing
   * separator to point inside that directory.
   */
  public void loadLibrary(String paramString) {
    sSoPath = paramString;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(paramString);
    stringBuilder.append("libAwebviewbytedance.so");
    System.load(stringBuilder.toString());
  }
  
  public boolean hasInitializedBrowser() {
    return ChromiumStartupRecorder.recordingEnabled;
  }
  
  /**
   * Runs only when an onReadFinish method has been mapped and the first string is non-null. Any
   * exception from the native call is swallowed.
   */
  public void requestDiskCache(String paramString1, String paramString2, Object paramObject) {
    Method method = (Method)SdkClassNameMap.classNameMap.get("onReadFinish");
    if (method != null && paramString1 != null)
      try {
        TT_N.VOOOO(0, paramString1, paramString2, paramObject, method);
        return;
      } catch (Exception exception) {
        return;
      }  
  }
  
  public int getMelveRenNativeInitErrorCode() {
    org.chromium.android_webview.GlobalResourceEventListeners v = AwNativeInterceptor.listeners;
    return TT_N.I(2);
  }
  
  /**
   * Only paramLong1, paramInt and the JSON string reach the callback. An empty or null JSON string
   * becomes "{}", and a string that does not parse is caught, so no callback fires.
   */
  public void onUrlCheckDone(boolean paramBoolean, int paramInt, String paramString1, long paramLong1, long paramLong2, String paramString2) {
    try {
      String str;
      boolean bool = TextUtils.isEmpty(paramString2);
      if (bool) {
        str = "{}";
      } else {
        str = paramString2;
      } 
      JSONObject jSONObject = new JSONObject(str);
      String str1 = jSONObject.toString();
      // Removing the pending entry by its id means the callback fires at most once per id; an
      // unknown or already handled id returns quietly.
      PendingUrlCheck pendingCheck = UrlCheckRegistry.pending.remove(Long.valueOf(paramLong1));
      if (pendingCheck == null)
        return; 
      pendingCheck.callback.onResult(paramInt, pendingCheck.name, str1);
      return;
    } catch (Exception exception) {
      exception.toString();
      return;
    } 
  }
}
