/*
 * Receives each preload's finish report, posted as a task by `AwPredictorImpl`.
 */
package org.chromium.android_webview;

public interface AwPredictorImpl$PreloadEventListener {
    void onPreloadFinish(boolean producerEnqueueResult, String url, int errorCode, int subErrorCode, long startTime);
}
