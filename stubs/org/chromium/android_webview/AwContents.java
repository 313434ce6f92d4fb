package org.chromium.android_webview;

import java.util.Map;

/**
 * Stand-in for the bundled Chromium engine's AwContents, the engine side of one WebView (the
 * engine is not shipped here, so none exists; a(WebContents) finds none).
 */
public abstract class AwContents {
    /** The AwContents of a WebContents. */
    public static AwContents a(Object webContents) {
        return null;
    }

    /** Whether the page is at the given state. */
    public abstract boolean a(int state);

    /** Loads a URL with extra headers. */
    public abstract void a(String url, Map headers);

    /** Pauses the page's timers after prewarming. */
    public abstract void y();

    /** Finishes prewarming. */
    public abstract void d();
}
