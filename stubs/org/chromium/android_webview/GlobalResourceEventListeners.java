package org.chromium.android_webview;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the bundled WebView engine's list of global resource-event listeners (the engine is
 * not shipped here): the set, safe to change while it is iterated.
 */
public final class GlobalResourceEventListeners {
    public final Set<GlobalResourceEventListener> set = new CopyOnWriteArraySet<>();
}
