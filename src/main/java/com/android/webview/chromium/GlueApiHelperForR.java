package com.android.webview.chromium;

import android.webkit.PacProcessor;

import wellenex.PacProcessorHolder;
import wellenex.PageInfoParamsBuilder;

/**
 * Helper class to call the new API introduced in Android SDK version R.
 */
public final class GlueApiHelperForR {
    private GlueApiHelperForR() {}

    /**
     * Each call returns a new instance, unlike getPacProcessor, which always returns the shared
     * holder instance.
     */
    public static PacProcessor createPacProcessor() {
        return new PageInfoParamsBuilder();
    }

    public static PacProcessor getPacProcessor() {
        // Reading a static field initializes PageInfoParamsBuilder first.
        int initState = PageInfoParamsBuilder.initState;
        return PacProcessorHolder.INSTANCE;
    }
}
