package org.chromium.content_public.browser;

import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.url.GURL;

import wellenex.ViewEventListener;

/**
 * Stand-in for the bundled WebView engine's WebContents, the engine side of a page (the engine is
 * not shipped here, so none exists): A() says whether it is destroyed, e() gives its URL, h() its
 * view delegate, a(listener) sets the listener of its view events.
 */
public interface WebContents {
    boolean A();

    void a(ViewEventListener listener);

    GURL e();

    ViewAndroidDelegate h();

    String getTitle();
}
