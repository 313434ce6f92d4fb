/*
 * Holds a boolean read once, at class initialization, from the named glue config key, defaulting
 * to false.
 */
package com.android.webview.chromium;

public abstract class EngineStartConfig {
    public static final boolean disableStartEngineWhenGetStatics = GlueToSdkWrapper.getBooleanConfig("disable_start_engine_when_get_statics", false);
}
