package com.bytedance.wellenex_aab.extension;

import android.webkit.WebView;

import com.android.webview.chromium.glue.IWebViewExtension;
import com.android.webview.chromium.glue.IWebViewExtensionPerformanceSdk;
import com.bytedance.wellenex_aab.component.predictor.TTWebPredictor;
import com.bytedance.wellenex_aab.utils.LogManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Set;

import org.chromium.android_webview.ScriptHandler;

/**
 * Wraps the engine's extension object, found by reflection. mImpl is resolved once in the
 * constructor. It stays null for WebViews not backed by WelleNex, making every call below a
 * logged no-op.
 */
public class WelleNexExtension {
    private Object mImpl;
    private static Class sWebViewChromiumClass;
    private static Class sWebViewProviderInvocationHandlerClass;
    private static Field sProviderField;
    private static Method sGetWebViewExtensionMethod;
    private static Field sProxyRealObjField;

    static {
        // Fields are set in order, so a failure stops at that point. Without WebViewChromium
        // everything stays null. Without the hooker class, the provider field is set but providers
        // are used unwrapped.
        try {
            sWebViewChromiumClass = Class.forName("com.android.webview.chromium.WebViewChromium");
            sGetWebViewExtensionMethod = sWebViewChromiumClass.getMethod("getWebviewExtension");
            Class webviewClazz = Class.forName("android.webkit.WebView");
            sProviderField = webviewClazz.getDeclaredField("mProvider");
            sProviderField.setAccessible(true);
            sWebViewProviderInvocationHandlerClass = Class.forName("com.bytedance.lynx.hybrid.webkit.WebViewHooker$MyInvocationHandler");
            sProxyRealObjField = sWebViewProviderInvocationHandlerClass.getDeclaredField("real");
            sProxyRealObjField.setAccessible(true);
        } catch (Exception e) {
            LogManager.e("Init WelleNexExtension reflection-obj failed!", e);
        }
    }
    private Object getRealProvider(WebView webView) throws IllegalAccessException {
        Object result = null;
        if(sProviderField != null) {
            result = sProviderField.get(webView);
        } else {
            return null;
        }

        // The provider may be wrapped in a hooking proxy; unwrap it to the real provider
        try {
            if(sProxyRealObjField != null) {
                // A provider that is not a Proxy makes getInvocationHandler throw
                // IllegalArgumentException. result then still holds the provider and is returned
                // below.
                result = Proxy.getInvocationHandler(result);
                return sProxyRealObjField.get(result);
            } else {
                return result;
            }
        }catch (IllegalArgumentException e) {
            LogManager.i("getRealProvider err " + e.getMessage());
        }

        return result;
    }
    private Object getWebviewExtensionImpl(WebView webView) {
        Object webviewExtension = null;
        // Any failure here leaves the extension null, including a provider that isn't
        // WebViewChromium making invoke throw.
        try {
            Object realProvider = getRealProvider(webView);
            if(realProvider != null && sGetWebViewExtensionMethod != null) {
                webviewExtension = sGetWebViewExtensionMethod.invoke(realProvider);
            }
        }catch (Exception e) {
            LogManager.i("WebView loaded recently might be SystemWebView. Message:" + e.getMessage());
        }
        return webviewExtension;
    }

    public WelleNexExtension(WebView webView) {
        mImpl = getWebviewExtensionImpl(webView);
    }


    /**
     * Provides support for add a Js script when document start.
     *
     * @param script the JavaScript code to be executed before document start
     * @param allowedOriginRules the rules of allowed origins which are allowed to execute this
     *        {@code script} when document starts
     * @param worldId specifies which world to add the script in
     * @return If it succeeds, returns a ScriptHandler which can be used
     *         to identify a specific added document start JS script, null otherwise.
     */
    public ScriptHandler addDocumentStartJavaScript(String script,
            Set<String> allowedOriginRules, int worldId) {
        ScriptHandler result = null;
        if (mImpl != null) {
            LogManager.i("[interface] success invoke addDocumentStartJavaScript");
            // allowedOriginRules must not be null; it is copied into an array for the engine.
            result = ((IWebViewExtension)mImpl).addDocumentStartJavaScript(script, allowedOriginRules.toArray(new String[0]), worldId);
        } else {
            LogManager.e("[interface] addDocumentStartJavaScript failed, current webview might not wellenex");
        }
        return result;
    }

    /**
     * Add a listener for resource event
     * @param resourceEventListener the listener of resource event
     * @note do nothing when the current WebView is not based on {@code WelleNex}
     */
    public void addResourceEventListener(TTWebPredictor.IResourceEventListener resourceEventListener){
        if (mImpl != null) {
            LogManager.i("[interface] success invoke addResourceEventListener");
            ((IWebViewExtension)mImpl).addResourceEventListener(resourceEventListener);
        } else {
            LogManager.e("[interface] addResourceEventListener failed, current webview might not wellenex");
        }
    }

    /**
     * Get performance metrics of the given category.
     * @param category category of the metrics
     * @note returns a failure result when the current WebView is not based on {@code WelleNex}
     * @return performance metrics in JSON-formatted string.
     */
    public String getPerformanceMetrics(String category) {
        if (mImpl != null) {
            // The extension must also implement IWebViewExtensionPerformanceSdk, or this cast
            // throws.
            return ((IWebViewExtensionPerformanceSdk) mImpl).getPerformanceMetrics(category);
        } else {
            // The fallback is still valid JSON, so callers can parse either outcome the same way.
            return "{\"result\":\"Failed, current webview might not be wellenex\"}";
        }
    }

    /**
     * The current WebView is based on {@code WelleNex} or not
     * @return {@code true} if this webview is based on WelleNex.
     *         {@code false} if this webview is based other engine, such as WebViewChromium
     */
    public boolean isWelleNex() {
        return mImpl != null;
    }

    /**
     * Removes the listener for resource event
     * @param resourceEventListener the listener of resource event
     * @note do nothing when the current WebView is not based on {@code WelleNex}
     */
    public void removeResourceEventListener(TTWebPredictor.IResourceEventListener resourceEventListener){
        if (mImpl != null) {
            LogManager.i("[interface] success invoke removeResourceEventListener");
            ((IWebViewExtension)mImpl).removeResourceEventListener(resourceEventListener);
        } else {
            LogManager.e("[interface] removeResourceEventListener failed, current webview might not wellenex");
        }
    }
}
