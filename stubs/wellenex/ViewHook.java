package wellenex;

import android.content.ContextWrapper;

import org.chromium.content_public.browser.WebContents;

/**
 * Stand-in for the bundled WebView engine's hook applied to its WebView's view (the engine is not
 * shipped here).
 */
public interface ViewHook {
    int getType();

    void apply(ContextWrapper contextWrapper, boolean enabled);

    void attach(ContextWrapper contextWrapper, WebContents webContents);
}
