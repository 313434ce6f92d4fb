/*
 * Hands every submitted Runnable straight to the static WebViewChromium.a method, with no queueing
 * of its own.
 */
package com.android.webview.chromium;

import java.util.concurrent.Executor;

public final class WebViewExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        WebViewChromium.a(runnable);
    }
}
