package org.chromium.content.browser;

import android.content.Context;

/**
 * Stand-in for the bundled Chromium engine's warm-up of a spare render process (renamed j in the
 * engine, which is not shipped here, so no render process can start).
 */
public final class j implements Runnable {
    public final Context context;

    public j(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        throw new UnsatisfiedLinkError("the bundled WebView engine is not available");
    }
}
