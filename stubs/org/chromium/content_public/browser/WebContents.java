package org.chromium.content_public.browser;

import wellenex.ViewEventListener;

/**
 * Stand-in for the bundled WebView engine's WebContents, the engine side of a page (the engine is
 * not shipped here, so none exists): A() says whether it is destroyed, a(listener) sets the
 * listener of its view events.
 */
public interface WebContents {
    boolean A();

    void a(ViewEventListener listener);
}
