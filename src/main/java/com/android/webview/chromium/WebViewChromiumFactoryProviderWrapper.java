/*
 * Implements the platform WebView factory by loading native libraries lazily and building a
 * WebViewChromiumFactoryProvider the first time any service is requested, then forwarding every
 * request to that inner provider. ensureFactoryProviderCreated is the main gate. It locks on the
 * library path string, loads the libraries, then builds or finishes initializing the inner
 * provider; on any failure it swaps in the platform's own provider through reflection.
 * getCookieManager may run a lighter cookie-only setup first, which ensureFactoryProviderCreated
 * completes later through initialize. Static flags track library loading and the first WebView
 * creation across instances.
 */
package com.android.webview.chromium;

import TT_J.TT_N;

import android.content.Context;
import android.content.res.AssetManager;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerController;
import android.webkit.TokenBindingService;
import android.webkit.TracingController;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.webkit.WebViewDelegate;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;
import android.webkit.WebViewProvider;


import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.android_webview.AwAdblockManager;
import org.chromium.base.ChromiumStartupRecorder;
import org.chromium.base.JsonConfig;
import org.chromium.base.PathUtils;
import org.chromium.base.SysCookieManager;

import wellenex.SystemWebViewDelegateProxy;
import wellenex.WebViewDelegateProxy;
import wellenex.WeakCacheFlags;
import wellenex.ContextResolver;
import wellenex.FeatureFlags2;

public class WebViewChromiumFactoryProviderWrapper implements WebViewFactoryProvider {
    /**
     * Set by the first createWebView in the process, so GlueToSdkWrapper.setHasCreateWebView is
     * reported only once.
     */
    static boolean bFirstCreate;
    /**
     * This is the inner provider that every call is forwarded to: either a
     * WebViewChromiumFactoryProvider or, after fallback, the platform's provider.
     */
    private WebViewFactoryProvider mFactoryProvider;
    /**
     * Set once native initialization succeeds; a later entry into the creation block that finds it
     * true throws rather than loading the libraries again.
     */
    private final AtomicBoolean mInitNative = new AtomicBoolean(false);
    private WebViewDelegate mWebViewDelegate;
    /**
     * Built by the quick-cookie path and reused when ensureFactoryProviderCreated finishes
     * initializing the same provider.
     */
    private WebViewDelegateProxy mWebViewDelegateProxy;
    /**
     * Directory prefix for the bundled .so files, joined directly with file names, so it needs a
     * trailing separator; it is also the lock object for provider creation.
     */
    private String mSoPath;
    public static String sSoPath;
    /**
     * True once the full creation path has run, whether it succeeded or fell back.
     */
    private boolean mHasEnsureFactoryProviderCreated;
    /**
     * True once the cookie-only setup in getCookieManager has run, whether or not it succeeded.
     */
    private boolean mHasQuickCookieEnsureFactoryProviderCreated;
    private boolean mHasLoadedMainLibrary;
    /**
     * Static, so the libraries are loaded at most once per process, even across wrapper instances.
     */
    private static boolean libraryLoaded;
    private static final String WEBVIEW_DELEGATE_CLAZZ = "android.webkit.WebViewDelegate";

    public WebViewChromiumFactoryProviderWrapper() {
    }

    /**
     * Adds the bundled resource APK to the context's AssetManager through the hidden addAssetPath
     * method unless WeakCacheFlags.enabled is set; reflection errors are swallowed so WebView
     * creation carries on.
     */
    private void ensureResourcesLoaded(Context context) {
        // Ensures ContextResolver is initialised.
        WeakHashMap contextMap = ContextResolver.contextMap;
        if (!WeakCacheFlags.enabled) {
            String resPath = PathUtils.getWelleNexApkSoDirectory() + "wellenex_res.apk";
            AssetManager assets = context.getAssets();
            try {
                assets.getClass().getMethod("addAssetPath", String.class).invoke(assets, resPath);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Replaces mFactoryProvider with the platform's provider. Unless
     * GlueToSdkWrapper.resetToSystemWebView already did the reset, the cached sProviderInstance in
     * WebViewFactory is cleared under that class's own sProviderLock, so the following getProvider
     * call builds a provider instead of returning the cached one.
     */
    private void fallbackToSystemWebView() {
        boolean resetToSystemWebView = GlueToSdkWrapper.resetToSystemWebView();
        try {
            if (!resetToSystemWebView) {
                Field lockField = WebViewFactory.class.getDeclaredField("sProviderLock");
                lockField.setAccessible(true);
                synchronized (lockField.get(null)) {
                    Field instanceField = WebViewFactory.class.getDeclaredField("sProviderInstance");
                    instanceField.setAccessible(true);
                    instanceField.set(null, null);
                }
            }
            Method getProvider = WebViewFactory.class.getDeclaredMethod("getProvider", new Class[0]);
            getProvider.setAccessible(true);
            this.mFactoryProvider = (WebViewFactoryProvider) getProvider.invoke(null, new Object[0]);
        } catch (Exception e) {
            // Reflection failures are rethrown unchecked, since otherwise no usable provider would
            // be left to forward to.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the platform WebViewDelegate through its no-argument constructor, made accessible by
     * reflection; if this fails, mWebViewDelegate keeps its previous value.
     */
    private void initializeWebViewDelegate() {
        try {
            Constructor<?> constructor = Class.forName("android.webkit.WebViewDelegate").getDeclaredConstructor(new Class[0]);
            constructor.setAccessible(true);
            this.mWebViewDelegate = (WebViewDelegate) constructor.newInstance(new Object[0]);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Loads the main library first. If a system class loader is reported, it then loads the
     * platform support library, taken from the system library path or from mSoPath according to
     * FeatureFlags2.useSystemLibrary.
     */
    private void loadLibrary() {
        if (!libraryLoaded) {
            if (ChromiumStartupRecorder.recordingEnabled) {
                System.currentTimeMillis();
            }
            // renderStartTime and nativeInitTime bracket the load, and createWebView reports them
            // only for the call that actually triggered loading.
            ChromiumStartupRecorder.renderStartTime = System.currentTimeMillis();
            this.loadMainLibrary();
            if (WebViewChromiumFactoryProvider.getSysClassLoader() != null) {
                if (FeatureFlags2.useSystemLibrary) {
                    System.loadLibrary("Awplatsupport");
                } else {
                    System.load(this.mSoPath + "libplatsupport.so");
                }
            }
            // Set only after both loads return; if either one throws, the flag stays false and the
            // caller's catch falls back to the platform provider.
            libraryLoaded = true;
            ChromiumStartupRecorder.nativeInitTime = System.currentTimeMillis();
            System.currentTimeMillis();
        }
    }

    /**
     * An instance flag guards this, so the quick-cookie path and the full path together load the
     * main library at most once per wrapper.
     */
    private void loadMainLibrary() {
        if (!this.mHasLoadedMainLibrary) {
            if (FeatureFlags2.useSystemLibrary) {
                System.loadLibrary("Awebviewbytedance");
            } else {
                System.load(this.mSoPath + "libAwebviewbytedance.so");
            }
            this.mHasLoadedMainLibrary = true;
        }
    }

    /**
     * Makes sure resources and the inner provider exist, then forwards creation. When this call
     * did the library loading, the recorded load start and end times are passed on to
     * WebViewChromium; otherwise both equal startTime. A second WebView, for example, reports a
     * load span of zero.
     */
    @Override
    public WebViewProvider createWebView(WebView view, WebView.PrivateAccess access) {
        this.ensureResourcesLoaded(view.getContext());
        long startTime = System.currentTimeMillis();
        boolean wasLibraryLoaded = WebViewChromiumFactoryProviderWrapper.libraryLoaded;
        this.ensureFactoryProviderCreated();
        long endTime = System.currentTimeMillis();
        long loadStart;
        long loadEnd;
        if (!wasLibraryLoaded) {
            loadStart = ChromiumStartupRecorder.renderStartTime;
            loadEnd = ChromiumStartupRecorder.nativeInitTime;
        } else {
            loadStart = startTime;
            loadEnd = startTime;
        }
        WebViewProvider provider = this.mFactoryProvider.createWebView(view, access);
        // Timing is attached only when the provider is a WebViewChromium; other provider types
        // skip it.
        if (provider != null && provider instanceof WebViewChromium) {
            ((WebViewChromium) provider).setCreateWebViewTime(loadStart, loadEnd, startTime, endTime);
        }
        if (!WebViewChromiumFactoryProviderWrapper.bFirstCreate) {
            WebViewChromiumFactoryProviderWrapper.bFirstCreate = true;
            GlueToSdkWrapper.setHasCreateWebView();
        }
        return provider;
    }

    /**
     * Returns true when the inner provider is ready and false when this call fell back to the
     * platform provider; later calls return true either way, because the flag is set in both
     * cases.
     */
    public boolean ensureFactoryProviderCreated() {
        // Fast path without the lock; the flag is checked again inside the synchronized block.
        if (this.mHasEnsureFactoryProviderCreated) {
            return true;
        }
        synchronized (this.mSoPath) {
            if (!this.mHasEnsureFactoryProviderCreated) {
                if (this.mInitNative.get()) {
                    throw new RuntimeException("Load error: duplicate loading of native libraries.");
                }
                boolean created = false;
                try {
                    this.loadLibrary();
                    if (ChromiumStartupRecorder.recordingEnabled) {
                        System.currentTimeMillis();
                    }
                    // The provider is already present here when getCookieManager ran its
                    // cookie-only setup first, so it only needs the full initialize with the saved
                    // delegate proxy.
                    if (this.mFactoryProvider == null) {
                        this.initializeWebViewDelegate();
                        SystemWebViewDelegateProxy delegateProxy = new SystemWebViewDelegateProxy(this.mWebViewDelegate);
                        this.mFactoryProvider = new WebViewChromiumFactoryProvider(delegateProxy);
                    } else {
                        ((WebViewChromiumFactoryProvider) this.mFactoryProvider).initialize(this.mWebViewDelegateProxy);
                    }
                    // Set before the remaining setup steps, so no second attempt is made even if a
                    // later step throws; that failure still leads to the fallback below.
                    this.mHasEnsureFactoryProviderCreated = true;
                    System.currentTimeMillis();
                    if (this.mFactoryProvider != null) {
                        // Marks native init as done, so any later entry into this block is refused
                        // with an exception.
                        this.mInitNative.set(true);
                        GlueToSdkWrapper.getBooleanConfig("net_logging_for_tnc", false);
                        // Posts follow-up work to the UI handler instead of running it on the
                        // calling thread.
                        GlueToSdkWrapper.getUIHandler().post(new s1_2());
                        SysCookieManager.initBoeSettings();
                        JsonConfig.setLoadsoVersion(GlueToSdkWrapper.getLoadSoVersionCode());
                        GlueToSdkWrapper.setInitializeNative();
                        created = true;
                    }
                } catch (Throwable e) {
                    // Any Throwable, including link errors raised while loading libraries, leaves
                    // created false.
                    e.getMessage();
                }
                if (created) {
                    try {
                        // A failure here is ignored, so this step cannot turn a successful
                        // creation into a fallback.
                        TT_N.VZ(0, true);
                    } catch (Throwable ignored) {
                    }
                    return true;
                }
                // Reached on any failure: the platform provider replaces the inner one, and the
                // flag is set so creation is never retried.
                this.fallbackToSystemWebView();
                this.mHasEnsureFactoryProviderCreated = true;
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null after fallback, when the inner provider belongs to the platform.
     */
    public AwAdblockManager getAdblockManager() {
        this.ensureFactoryProviderCreated();
        if (!(this.mFactoryProvider instanceof WebViewChromiumFactoryProvider)) {
            return null;
        }
        return ((WebViewChromiumFactoryProvider) this.mFactoryProvider).getAdblockManager();
    }

    /**
     * With the enable_quick_cookie config on, cookies can be served before full initialization:
     * only the main library is loaded and the provider is set up for cookies alone, leaving the
     * rest to ensureFactoryProviderCreated. With the config off, the full setup runs.
     * Double-checked locking on mSoPath stops concurrent callers from doing either setup twice.
     */
    @Override
    public CookieManager getCookieManager() {
        if (!this.mHasEnsureFactoryProviderCreated && !this.mHasQuickCookieEnsureFactoryProviderCreated) {
            synchronized (this.mSoPath) {
                if (this.mHasEnsureFactoryProviderCreated || this.mHasQuickCookieEnsureFactoryProviderCreated) {
                    return this.mFactoryProvider.getCookieManager();
                }
                if (GlueToSdkWrapper.getBooleanConfig("enable_quick_cookie", false)) {
                    try {
                        this.loadMainLibrary();
                        this.mFactoryProvider = new WebViewChromiumFactoryProvider();
                        this.initializeWebViewDelegate();
                        this.mWebViewDelegateProxy = new SystemWebViewDelegateProxy(this.mWebViewDelegate);
                        // Runs before initializeForCookie, matching the order used in the full
                        // creation path.
                        SysCookieManager.initBoeSettings();
                        ((WebViewChromiumFactoryProvider) this.mFactoryProvider).initializeForCookie(this.mWebViewDelegateProxy);
                    } catch (Throwable e) {
                        // On failure the platform provider is used; the quick flag is still set
                        // below, so the cookie-only setup is not retried.
                        this.fallbackToSystemWebView();
                    }
                    this.mHasQuickCookieEnsureFactoryProviderCreated = true;
                } else {
                    this.ensureFactoryProviderCreated();
                }
            }
        }
        return this.mFactoryProvider.getCookieManager();
    }

    @Override
    public GeolocationPermissions getGeolocationPermissions() {
        // Like the getters that follow, this forces full creation first, so the first call to any
        // of them may load native libraries or fall back.
        this.ensureFactoryProviderCreated();
        return this.mFactoryProvider.getGeolocationPermissions();
    }

    @Override
    public ServiceWorkerController getServiceWorkerController() {
        this.ensureFactoryProviderCreated();
        return this.mFactoryProvider.getServiceWorkerController();
    }

    @Override
    public WebViewFactoryProvider.Statics getStatics() {
        this.ensureFactoryProviderCreated();
        return this.mFactoryProvider.getStatics();
    }

    @Override
    public TokenBindingService getTokenBindingService() {
        this.ensureFactoryProviderCreated();
        return this.mFactoryProvider.getTokenBindingService();
    }

    @Override
    public TracingController getTracingController() {
        this.ensureFactoryProviderCreated();
        return this.mFactoryProvider.getTracingController();
    }

    @Override
    public WebIconDatabase getWebIconDatabase() {
        this.ensureFactoryProviderCreated();
        return this.mFactoryProvider.getWebIconDatabase();
    }

    @Override
    public WebStorage getWebStorage() {
        this.ensureFactoryProviderCreated();
        return this.mFactoryProvider.getWebStorage();
    }

    @Override
    public ClassLoader getWebViewClassLoader() {
        this.ensureFactoryProviderCreated();
        return this.mFactoryProvider.getWebViewClassLoader();
    }

    @Override
    public WebViewDatabase getWebViewDatabase(Context context) {
        this.ensureFactoryProviderCreated();
        return this.mFactoryProvider.getWebViewDatabase(context);
    }

    /**
     * Returns false after fallback, when there is no WebViewChromiumFactoryProvider whose
     * dependencies can be set up.
     */
    public boolean initAwBrowserDependencies() {
        this.ensureFactoryProviderCreated();
        if (!(this.mFactoryProvider instanceof WebViewChromiumFactoryProvider)) {
            return false;
        } else {
            ((WebViewChromiumFactoryProvider) this.mFactoryProvider).initAwBrowserDependencies();
            return true;
        }
    }

    /**
     * Does nothing after fallback to the platform provider.
     */
    public void startWebEngineOnUiThread() {
        this.ensureFactoryProviderCreated();
        if (this.mFactoryProvider instanceof WebViewChromiumFactoryProvider) {
            ((WebViewChromiumFactoryProvider) this.mFactoryProvider).d.b(82);
        }
    }

    /**
     * Stores the library directory per instance, for loading and locking, and statically in
     * sSoPath.
     */
    public WebViewChromiumFactoryProviderWrapper(String soPath) {
        this.mSoPath = soPath;
        WebViewChromiumFactoryProviderWrapper.sSoPath = soPath;
    }
}
