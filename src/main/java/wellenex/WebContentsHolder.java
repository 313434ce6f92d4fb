/*
 * Disposable wrapper that passes a WebContents straight to WebContentsBase and adds no behavior of
 * its own.
 */
package wellenex;

import org.chromium.content_public.browser.WebContents;

public final class WebContentsHolder extends WebContentsBase implements Disposable {

    public WebContentsHolder(WebContents webContents) {
        super(webContents);
    }

}
