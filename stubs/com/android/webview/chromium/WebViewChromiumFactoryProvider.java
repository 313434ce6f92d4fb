/*
 * Every constructor, and every method except the class-loader accessors, throws
 * UnsatisfiedLinkError through notShipped in this stub, unlike the Chromium WebView provider,
 * which loads its engine and returns working objects such as a CookieManager or a WebViewProvider.
 */
package com.android.webview.chromium;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerController;
import android.webkit.TokenBindingService;
import android.webkit.TracingController;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.webkit.WebViewFactoryProvider;
import android.webkit.WebViewProvider;

import org.chromium.android_webview.AwAdblockManager;

import wellenex.WebViewDelegateProxy;

/**
 * Stand-in for the bundled Chromium engine's WebViewFactoryProvider. The engine (its libraries and
 * paks) is a renderer that is not shipped here, so it can't be created: each constructor fails as
 * an unloaded native library does, and WebViewChromiumFactoryProviderWrapper then falls back to the
 * system WebView's provider.
 */
public class WebViewChromiumFactoryProvider implements WebViewFactoryProvider {
    private static ClassLoader sSysClassLoader;

    /** The engine's startup sequencer. */
    public final Startup d = new Startup();

    public WebViewChromiumFactoryProvider() {
        throw notShipped();
    }

    public WebViewChromiumFactoryProvider(WebViewDelegateProxy delegate) {
        throw notShipped();
    }

    private static UnsatisfiedLinkError notShipped() {
        return new UnsatisfiedLinkError("the bundled WebView engine is not available");
    }

    public static void setSysClassLoader(ClassLoader classLoader) {
        sSysClassLoader = classLoader;
    }

    public static ClassLoader getSysClassLoader() {
        return sSysClassLoader;
    }

    public void initialize(WebViewDelegateProxy delegate) {
        throw notShipped();
    }

    public void initializeForCookie(WebViewDelegateProxy delegate) {
        throw notShipped();
    }

    public void initAwBrowserDependencies() {
        throw notShipped();
    }

    public AwAdblockManager getAdblockManager() {
        throw notShipped();
    }

    @Override
    public Statics getStatics() {
        throw notShipped();
    }

    @Override
    public WebViewProvider createWebView(WebView webView, WebView.PrivateAccess privateAccess) {
        throw notShipped();
    }

    @Override
    public GeolocationPermissions getGeolocationPermissions() {
        throw notShipped();
    }

    @Override
    public CookieManager getCookieManager() {
        throw notShipped();
    }

    @Override
    public TokenBindingService getTokenBindingService() {
        throw notShipped();
    }

    @Override
    public TracingController getTracingController() {
        throw notShipped();
    }

    @Override
    public ServiceWorkerController getServiceWorkerController() {
        throw notShipped();
    }

    @Override
    public WebIconDatabase getWebIconDatabase() {
        throw notShipped();
    }

    @Override
    public WebStorage getWebStorage() {
        throw notShipped();
    }

    @Override
    public WebViewDatabase getWebViewDatabase(Context context) {
        throw notShipped();
    }

    @Override
    public ClassLoader getWebViewClassLoader() {
        throw notShipped();
    }

    /** The engine's startup sequencer; b(step) runs the startup up to a step. */
    public static final class Startup {
        public void b(int step) {
            throw notShipped();
        }
    }
}
