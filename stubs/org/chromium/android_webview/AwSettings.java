package org.chromium.android_webview;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the bundled Chromium engine's AwSettings (the engine is not shipped here): the
 * process-wide safe-browsing switches (E0 enabled, H0 style, I0 data upload) and a WebView's dark
 * mode settings, kept as they are set.
 */
public class AwSettings {
    public static final AtomicBoolean E0 = new AtomicBoolean();
    public static final AtomicInteger H0 = new AtomicInteger();
    public static final AtomicBoolean I0 = new AtomicBoolean();

    public int forceDarkMode;
    public int forceDarkBehavior;

    public static int getSccSafeBrowsingStyle() {
        return H0.get();
    }

    /** Whether safe browsing is enabled. */
    public static boolean x() {
        return E0.get();
    }

    /** Enables or disables safe browsing. */
    public static void o(boolean enabled) {
        E0.set(enabled);
    }

    /** Sets the force-dark mode (0 off, 1 on, 2 auto). */
    public synchronized void e(int mode) {
        forceDarkMode = mode;
    }

    /** Sets the force-dark strategy. */
    public synchronized void d(int strategy) {
        forceDarkBehavior = strategy;
    }
}
