package org.chromium.android_webview;

import java.util.Map;

/**
 * Stand-in for the bundled WebView engine's AwContents, the engine side of one WebView (the
 * engine is not shipped here, so none exists).
 */
public abstract class AwContents {
    /** Whether the page is at the given state. */
    public abstract boolean a(int state);

    /** Loads a URL with extra headers. */
    public abstract void a(String url, Map headers);

    /** Pauses the page's timers after prewarming. */
    public abstract void y();

    /** Finishes prewarming. */
    public abstract void d();
}
