package org.chromium.android_webview;

/**
 * Stand-in for the bundled Chromium engine's predictor switches (the engine is not shipped here;
 * both stay off as in a build without them).
 */
public final class PredictorFlags {
    public static boolean subResourcePreloadEnabled;
    public static boolean preloadQueryEnabled;

    private PredictorFlags() {}
}
