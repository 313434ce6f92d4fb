package wellenex;

import org.chromium.content_public.browser.WebContents;

/**
 * Stand-in for the bundled WebView engine's observer of a WebContents (WebContentsObserver,
 * renamed; the engine is not shipped here): the WebContents it observes.
 */
public abstract class WebContentsBase {
    public WebContents webContents;

    protected WebContentsBase(WebContents webContents) {
        this.webContents = webContents;
    }
}
