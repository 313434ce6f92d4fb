package org.chromium.content.browser;

import android.content.Context;

/**
 * Stand-in for the bundled Chromium engine's warm-up of a spare render process (the engine is not
 * shipped here, so no render process can start).
 */
public final class WarmUpRenderProcessTask implements Runnable {
    public final Context context;

    public WarmUpRenderProcessTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        throw new UnsatisfiedLinkError("the bundled WebView engine is not available");
    }
}
