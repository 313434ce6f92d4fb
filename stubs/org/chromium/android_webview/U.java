package org.chromium.android_webview;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the bundled WebView engine's registry of extra intercept configs (renamed U in the
 * engine, which is not shipped here), keyed by the id SdkToGlueImpl hands out.
 */
public final class U {
    public static final ConcurrentHashMap<String, Object> a = new ConcurrentHashMap<>();

    private U() {}
}
