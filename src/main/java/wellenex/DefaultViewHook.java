/*
 * A ViewHook reporting type 0 that hands apply to HookUtils.applyDefault and, on attach, passes a
 * null listener to WebContents.a.
 */
package wellenex;

import android.content.ContextWrapper;

import org.chromium.content_public.browser.WebContents;

public final class DefaultViewHook implements ViewHook {
    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void apply(ContextWrapper contextWrapper, boolean enabled) {
        HookUtils.applyDefault(this, contextWrapper, enabled);
    }

    @Override
    public final void attach(ContextWrapper contextWrapper, WebContents webContents) {
        webContents.a((ViewEventListener) null);
    }
}
