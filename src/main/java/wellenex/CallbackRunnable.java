/*
 * Carries a ValueCallback and an Exception so that delivering them can run later as a Runnable.
 * run sends them to CallbackDispatcher.reportError when mode is 0, and to reportOutcome for every
 * other mode value.
 */
package wellenex;

import android.webkit.ValueCallback;

public final class CallbackRunnable implements Runnable {
    public final ValueCallback<?> callback;
    public final Exception exception;
    public final int mode;

    public CallbackRunnable(ValueCallback<?> valueCallback, Exception exc, int i) {
        this.mode = i;
        this.callback = valueCallback;
        this.exception = exc;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CallbackDispatcher.reportError(callback, exception);
                return;
            default:
                CallbackDispatcher.reportOutcome(callback, exception);
        }
    }
}
