package wellenex;

import android.webkit.WebViewDelegate;

/**
 * Stand-in for the bundled WebView engine's WebViewDelegateProxy over the framework's own
 * WebViewDelegate (the engine is not shipped here).
 */
public final class SystemWebViewDelegateProxy extends WebViewDelegateProxy {
    public final WebViewDelegate delegate;

    public SystemWebViewDelegateProxy(WebViewDelegate delegate) {
        this.delegate = delegate;
    }
}
