package wellenex;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Stand-in for the bundled WebView engine's warm-up step (the engine is not shipped here): starts
 * the WebView's cookie store early.
 */
public final class WebViewWarmer {
    private WebViewWarmer() {}

    public static void warmUp(Context context) {
        CookieManager.getInstance();
    }
}
