package org.chromium.android_webview;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the bundled WebView engine's registry of extra intercept configs (the engine is not
 * shipped here), keyed by the id SdkToGlueImpl hands out.
 */
public final class ExtraInterceptConfigs {
    public static final ConcurrentHashMap<String, Object> byId = new ConcurrentHashMap<>();

    private ExtraInterceptConfigs() {}
}
