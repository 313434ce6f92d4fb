/*
 * Forwards preload-finished events from the predictor's listener interface to an SDK listener. All
 * five arguments are passed in the same order and unchanged.
 */
package com.android.webview.chromium;

import com.android.webview.chromium.glue.IPreloadEventListenerSdk;

import org.chromium.android_webview.AwPredictorImpl$PreloadEventListener;

import wellenex.FeatureFlags2;

public final class PreloadEventForwarder implements AwPredictorImpl$PreloadEventListener {
    public final Object listener;

    public PreloadEventForwarder(Object listener) {
        this.listener = listener;
    }

    @Override
    public void onPreloadFinish(boolean finished, String url, int failedCode, int predictType, long extraTime) {
        // While this flag is false, events are dropped, not queued for later delivery.
        if (FeatureFlags2.preloadEventEnabled) {
            Object object = this.listener;
            // listener is held as a plain Object. If it is null or does not implement
            // IPreloadEventListenerSdk, the event is silently dropped.
            if (object instanceof IPreloadEventListenerSdk) {
                ((IPreloadEventListenerSdk)object).onPreloadFinish(finished, url, failedCode, predictType, extraTime);
            }
        }
    }
}
