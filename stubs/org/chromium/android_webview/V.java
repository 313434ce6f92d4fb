package org.chromium.android_webview;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the bundled WebView engine's observer list (renamed V in the engine, which is not
 * shipped here): the set a, safe to change while it is iterated.
 */
public final class V {
    public final Set<W> a = new CopyOnWriteArraySet<>();
}
