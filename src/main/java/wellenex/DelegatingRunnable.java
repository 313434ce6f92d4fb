/*
 * Wraps one call on a FlagTaskTarget so it can run later as a Runnable. The flag and callback
 * captured at construction are passed through unchanged when it runs.
 */
package wellenex;

public final class DelegatingRunnable implements Runnable {
    public final int mode;
    public final FlagTaskTarget target;
    public final boolean flag;
    public final Runnable callback;

    public DelegatingRunnable(FlagTaskTarget target, boolean z, Runnable runnable, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = z;
        this.callback = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls dispatch. Every other mode value, not just 1, calls dispatchDeferred with
        // the same flag and callback.
        switch (this.mode) {
            case 0:
                boolean z = this.flag;
                Runnable runnable = this.callback;
                this.target.dispatch(z, runnable);
                return;
            default:
                boolean z2 = this.flag;
                Runnable runnable2 = this.callback;
                this.target.dispatchDeferred(z2, runnable2);
                return;
        }
    }
}
