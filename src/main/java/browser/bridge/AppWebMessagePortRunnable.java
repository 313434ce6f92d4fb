/*
 * Runnable that, when run, calls one of two methods on the stored AppWebMessagePort, chosen by the
 * kind fixed at construction.
 */
package browser.bridge;

import org.chromium.content.browser.AppWebMessagePort;

public final class AppWebMessagePortRunnable implements Runnable {
    public final int mKind;
    public final AppWebMessagePort mOwner;

    public AppWebMessagePortRunnable(AppWebMessagePort owner, int kind) {
        this.mKind = kind;
        this.mOwner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 calls d(); every other kind value, not just 1, falls through to c().
        switch (this.mKind) {
            case 0:
                this.mOwner.d();
                return;
            default:
                this.mOwner.c();
                return;
        }
    }
}
