/*
 * Runnable that, when run, calls one of two methods on the stored BrowserStartupControllerImpl,
 * chosen by the kind given at construction.
 */
package browser.bridge;

import org.chromium.content.browser.BrowserStartupControllerImpl;

public final class BrowserStartupRunnable implements Runnable {
    public final int mKind;
    public final BrowserStartupControllerImpl mOwner;

    public BrowserStartupRunnable(BrowserStartupControllerImpl owner, int kind) {
        this.mKind = kind;
        this.mOwner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 calls b(); any other kind value calls c().
        switch (this.mKind) {
            case 0:
                this.mOwner.b();
                return;
            default:
                this.mOwner.c();
                return;
        }
    }
}
