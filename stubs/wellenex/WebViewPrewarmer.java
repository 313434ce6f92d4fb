package wellenex;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Stand-in for the bundled WebView engine's prewarm step (the engine is not shipped here): loads
 * the WebView provider early by asking it for its default user agent.
 */
public final class WebViewPrewarmer {
    private WebViewPrewarmer() {}

    public static void prewarm(Context context) {
        UserAgentCache.defaultUserAgent = WebSettings.getDefaultUserAgent(context);
    }
}
